// Stand-in for MPAndroidChart (com.github.mikephil.charting), for this app's build: no reachable registry
// serves it. Written from the app's calls; only what it calls.
package com.github.mikephil.charting.data

import android.graphics.Color
import android.graphics.drawable.Drawable

/** The entries of one line, in x order, and how the line is drawn. */
class LineDataSet(val values: MutableList<Entry>, val label: String) {
    enum class Mode { LINEAR, CUBIC_BEZIER }

    var mode = Mode.LINEAR
    /** In dp. */
    var lineWidth = 1f
    var color = Color.BLUE
    /** Drawn clipped to the area under the line when filling is on. */
    var fillDrawable: Drawable? = null
    var isDrawFilledEnabled = false
        private set

    val entryCount: Int
        get() = values.size

    fun setDrawFilled(enabled: Boolean) {
        isDrawFilledEnabled = enabled
    }

    /** This stand-in draws no circles at the entries. */
    fun setDrawCircles(enabled: Boolean) {}

    /** This stand-in draws no value texts. */
    fun setDrawValues(enabled: Boolean) {}

    fun addEntry(e: Entry) {
        values += e
    }

    fun removeFirst() {
        values.removeAt(0)
    }
}
