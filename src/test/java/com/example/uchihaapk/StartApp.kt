package com.example.uchihaapk

import android.app.Activity
import android.app.ActivityManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.time.Duration

/**
 * The start command, not a test: `mvn -q test -Dtest=StartApp`. Starts the manifest's MAIN/LAUNCHER activity
 * under Robolectric, runs the main looper for 3 s, prints the texts on the screen and writes
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(launch.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(cls, launch).create()
        val activity = controller.get()
        // The host reports no memory and no storage; give the screen's readings a device's figures.
        shadowOf(activity.getSystemService(ActivityManager::class.java)).setMemoryInfo(
            ActivityManager.MemoryInfo().apply { totalMem = 8L shl 30; availMem = 3L shl 30 })
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16_000_000, 9_000_000, 9_000_000)
        controller.start().postCreate(null).resume().visible()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The last ping is measured on an IO thread; let it answer and post its point.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()

        val root = activity.window.decorView
        println("== ${cls.simpleName}")
        printTexts(root)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screen written to ${png.absolutePath}")
    }

    private fun printTexts(v: View) {
        if (!v.isShown) return
        if (v is TextView && v.text.isNotBlank()) println(v.text)
        if (v is ViewGroup) for (i in 0 until v.childCount) printTexts(v.getChildAt(i))
    }
}
