// Stand-in for MPAndroidChart (com.github.mikephil.charting), for this app's build: no reachable registry
// serves it. Written from the app's calls; only what it calls.
package com.github.mikephil.charting.components

import android.graphics.Color

/** What every chart part has. */
open class ComponentBase {
    var isEnabled = true
    /** Kept for labels; this stand-in draws no labels. */
    var textColor = Color.BLACK
}
