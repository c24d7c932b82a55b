// Stand-in for MPAndroidChart (com.github.mikephil.charting), for this app's build: no reachable registry
// serves it. Written from the app's calls; only what it calls.
package com.github.mikephil.charting.components

import android.graphics.Color

/** An axis: its grid lines are drawn across the chart at a round step, never finer than [granularity]. */
open class AxisBase : ComponentBase() {
    var gridColor = Color.GRAY
    var granularity = 0f
    var isDrawGridLinesEnabled = true
        private set

    fun setDrawGridLines(enabled: Boolean) {
        isDrawGridLinesEnabled = enabled
    }
}
