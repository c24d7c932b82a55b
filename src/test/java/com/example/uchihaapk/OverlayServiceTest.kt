/*
 * Runs the floating overlay service under Robolectric with overlay permission granted and
 * Choreographer frames paused, reading the windows it adds to the WindowManager shadow. A bubble
 * window appears on start; a tap on the bubble adds the menu window, whose items toggle saved
 * preferences and show or hide an FPS chip window. frames() steps the looper a fixed number of
 * times at a chosen interval, which with paused frames sets the frame time the chip measures.
 * drawn() replays a view's drawing into a recording canvas shadow.
 */
package com.example.uchihaapk

import android.app.Notification
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlendModeColorFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLegacyCanvas
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OverlayServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("overlay_menu_prefs", Context.MODE_PRIVATE)

    @Before
    fun grant() {
        ShadowSettings.setCanDrawOverlays(true)
        // The chip's ticker and the menu's endless animations re-post every frame; unpaused, Robolectric
        // runs such frames without end inside one idle.
        ShadowChoreographer.setPaused(true)
    }

    /**
     * startCommand gets flags 0 and start id 1 after create.
     */
    private fun start() = Robolectric.buildService(OverlayService::class.java).create().startCommand(0, 1)
    private fun windows() =
        (shadowOf(app.getSystemService(WindowManager::class.java)) as ShadowWindowManagerImpl).views
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun frames(ms: Long, n: Int = 120) = repeat(n) { idle(ms) }

    /**
     * Each event goes to (at, at × 0.6), so a move to 50 is the point (50, 30).
     */
    private fun touch(v: View, vararg moves: Pair<Int, Float>) = moves.forEach { (action, at) ->
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at, at * 0.6f, 0))
    }
    /**
     * Down and up at the same point with no move counts as a tap on the bubble, which is
     * windows()[0].
     */
    private fun tapBubble() = touch(windows()[0], MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_UP to 0f)
    private fun drawn(draw: (Canvas) -> Unit) =
        Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)).also(draw).let { shadowOf(it) as ShadowLegacyCanvas }
    private fun menu() = windows().first { it.id == R.id.menuRoot }
    private fun chip() = windows().firstOrNull { it.id == R.id.fpsRoot }

    @Test
    fun bubbleMenuFpsChipAndClose() {
        val first = start()
        val note = shadowOf(first.get()).lastForegroundNotification
        assertEquals("UCHIHA overlay đang chạy", note.extras.getString(Notification.EXTRA_TITLE))
        val bubble = windows().single() as ImageView

        touch(bubble, MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 50f, MotionEvent.ACTION_UP to 50f)
        val lp = bubble.layoutParams as WindowManager.LayoutParams
        // A drag from (0, 0) to (50, 30) leaves the bubble at (98, 250) and opens no menu, since
        // only one window remains.
        assertEquals(98 to 250, lp.x to lp.y)
        assertEquals(1, windows().size)

        tapBubble()
        assertEquals(2, windows().size)
        menu().findViewById<View>(R.id.itemFps).performClick()
        // 120 frames 15 ms apart give the chip enough samples for its FPS text, status text and
        // spark path.
        frames(15)
        val chip = chip()!!
        assertTrue(chip.findViewById<TextView>(R.id.tvFps).text.matches(Regex("FPS \\d+")))
        assertTrue(chip.findViewById<TextView>(R.id.tvFpsStatus).text.matches(Regex("(Mượt|Ổn|Giật) • ±.*")))
        assertTrue(drawn { chip.findViewById<View>(R.id.fpsSpark).draw(it) }.hasDrawnPath())

        menu().findViewById<View>(R.id.itemClose).performClick()
        // The close item stops the service by itself; after destroy and 20 frames, every window is
        // gone.
        assertTrue(shadowOf(first.get()).isStoppedBySelf)
        first.destroy()
        frames(15, 20)
        assertTrue(windows().isEmpty())

        // The FPS choice is saved, so a new start shows the bubble and the chip without opening
        // the menu.
        start()
        assertEquals(2, windows().size)
        assertTrue(chip() != null)
    }

    @Test
    fun menuDragKeepsMenuOnScreenAfterRotation() {
        start()
        tapBubble()
        frames(16, 10)
        // The 392 px menu is taller than the rotated 320 px screen; a drag down keeps it at the top.
        RuntimeEnvironment.setQualifiers("w470dp-h320dp-land")
        touch(menu().findViewById(R.id.menuHeader), MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 400f)
        assertEquals(0, (menu().layoutParams as WindowManager.LayoutParams).y)
    }

    @Test
    fun withoutOverlayPermissionStopsAtOnce() {
        ShadowSettings.setCanDrawOverlays(false)
        val service = start().get()
        assertTrue(shadowOf(service).isStoppedBySelf)
        // Stopping before going foreground leaves no notification and no windows.
        assertNull(shadowOf(service).lastForegroundNotification)
        assertTrue(windows().isEmpty())
    }

    @Test
    fun menuTogglesPersistAndToast() {
        val items = listOf(
            Triple(R.id.itemBoost, "boost_on", "Boost"),
            Triple(R.id.itemSensitivity, "sensitivity_on", "Độ nhạy"),
            Triple(R.id.itemStabilize, "stabilize_on", "Chống giật lag"))
        val first = start()
        tapBubble()
        for ((id, key, name) in items) {
            val item = menu().findViewById<View>(id)
            val off = (item.background.current as ColorDrawable).color
            item.performClick()
            assertNotEquals(off, (item.background.current as ColorDrawable).color)
            // Each toggle changes the item's background, shows a toast with its name and ON, and
            // saves true under its key.
            assertEquals("$name: ON", ShadowToast.getTextOfLatestToast())
            assertTrue(prefs.getBoolean(key, false))
        }
        first.destroy()
        start()
        tapBubble()
        // A new service restores each item as selected from the saved value, and a click turns it
        // off and saves false.
        for ((id, key, name) in items) {
            val item = menu().findViewById<View>(id)
            assertTrue(item.isSelected)
            item.performClick()
            assertEquals("$name: OFF", ShadowToast.getTextOfLatestToast())
            assertFalse(prefs.getBoolean(key, true))
        }
    }

    @Test
    fun fpsQualityLabelBands() {
        prefs.edit().putBoolean("fps_on", true).apply()
        val green = Color.parseColor("#35C759"); val yellow = Color.parseColor("#FFCC00"); val red = Color.parseColor("#FF3B30")
        // Frames 15, 18 and 40 ms apart, about 66.7, 55.6 and 25 fps, land in the three bands; the
        // status text and the indicator's colour filter share the band colour.
        for ((frameMs, label, colour) in listOf(Triple(15L, "Mượt", green), Triple(18L, "Ổn", yellow), Triple(40L, "Giật", red))) {
            val service = start()
            frames(frameMs)
            val status = chip()!!.findViewById<TextView>(R.id.tvFpsStatus)
            assertTrue("$frameMs ms: ${status.text}", status.text.startsWith("$label • "))
            assertEquals(colour, status.currentTextColor)
            val dot = drawn { chip()!!.findViewById<View>(R.id.fpsIndicator).background.draw(it) }
            assertEquals(colour, (dot.lastDrawnRect.paint.colorFilter as BlendModeColorFilter).color)
            service.destroy()
            // Twenty frames after destroy let the windows go before the next case starts.
            frames(15, 20)
        }
    }
}
