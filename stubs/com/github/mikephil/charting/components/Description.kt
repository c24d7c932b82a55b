// Stand-in for MPAndroidChart (com.github.mikephil.charting), for this app's build: no reachable registry
// serves it. Written from the app's calls; only what it calls.
package com.github.mikephil.charting.components

/** The chart's description text; this stand-in draws none. */
class Description : ComponentBase()
