/*
 * Holds one app entry's label, package name, optional class name and icon.
 */
package com.example.uchihaapk

import android.graphics.drawable.Drawable

data class LaunchableApp(
    val label: CharSequence,
    val packageName: String,
    val className: String?,
    val icon: Drawable
)
