// Stand-in for MPAndroidChart (com.github.mikephil.charting), for this app's build: no reachable registry
// serves it. Written from the app's calls; only what it calls.
package com.github.mikephil.charting.animation

import android.animation.TimeInterpolator

object Easing {
    /** Speeds up over the first half and slows down over the second. */
    val EaseInOutQuad = TimeInterpolator { t -> if (t < 0.5f) 2 * t * t else 1 - (2 - 2 * t) * (2 - 2 * t) / 2 }
}
