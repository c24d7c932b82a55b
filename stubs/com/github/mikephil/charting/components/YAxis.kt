// Stand-in for MPAndroidChart (com.github.mikephil.charting), for this app's build: no reachable registry
// serves it. Written from the app's calls; only what it calls.
package com.github.mikephil.charting.components

/** A value axis; its limit lines are drawn across the chart. */
class YAxis : AxisBase() {
    val limitLines = ArrayList<LimitLine>()

    fun addLimitLine(line: LimitLine) {
        limitLines += line
    }

    fun removeAllLimitLines() {
        limitLines.clear()
    }
}
