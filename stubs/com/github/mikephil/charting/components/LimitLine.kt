// Stand-in for MPAndroidChart (com.github.mikephil.charting), for this app's build: no reachable registry
// serves it. Written from the app's calls; only what it calls.
package com.github.mikephil.charting.components

import android.graphics.Color
import android.graphics.DashPathEffect

/** A line across the chart at [limit]. [label] and [textColor] are kept; this stand-in draws no label. */
class LimitLine(val limit: Float, val label: String) {
    /** In dp. */
    var lineWidth = 1f
    var lineColor = Color.RED
    var textColor = Color.BLACK
    var dashPathEffect: DashPathEffect? = null
        private set

    /** Lengths in px. */
    fun enableDashedLine(lineLength: Float, spaceLength: Float, phase: Float) {
        dashPathEffect = DashPathEffect(floatArrayOf(lineLength, spaceLength), phase)
    }
}
