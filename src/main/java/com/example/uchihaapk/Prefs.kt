package com.example.uchihaapk

import android.content.Context

object Prefs {
    private const val FILE = "app_prefs"

    private fun sp(ctx: Context) = ctx.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    fun isDark(ctx: Context): Boolean = sp(ctx).getBoolean("dark_mode", false)

    fun isNotify(ctx: Context): Boolean = sp(ctx).getBoolean("notify", false)
}
