/*
 * Drives the activity that shows the passed key through real touches and a paused, frame-stepped
 * main looper. It checks each switch's staged dialog, what the switch writes to system settings,
 * shared preferences and the window, and the toasts it shows. start() launches the activity with a
 * key extra and keeps it in a; tap() and slideTo() press views at a chosen point; dialog(),
 * status() and back() reach a staged dialog by tag, which works only while that dialog is still
 * attached. Timings in a test add up: a status is read part-way through, back is pressed to show
 * the dialog cannot close early, and more idling lets the steps finish.
 */
package com.example.uchihaapk

import android.animation.ValueAnimator
import android.app.AppOpsManager
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.Display
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import com.google.android.material.slider.LabelFormatter
import com.google.android.material.slider.Slider
import org.junit.After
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
import org.robolectric.shadows.ShadowDisplayManager
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ModUchihaVnActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Holds the activity from the latest start(); a test that calls start() twice reads the second
     * one.
     */
    private lateinit var a: ModUchihaVnActivity

    // The screen's endless animations would keep an unpaused Choreographer framing forever.
    @Before fun pauseFrames() = ShadowChoreographer.setPaused(true)
    /**
     * Clears the property that one test sets, so later tests get Robolectric's default contexts
     * again.
     */
    @After fun realContexts() { System.clearProperty("robolectric.createActivityContexts") }

    /**
     * setup() runs create, start and resume, and the 32 ms idle lets two paused frames pass. The
     * controller is returned so a test can pause and resume the activity.
     */
    private fun start(key: String = "ABC123") = Robolectric.buildActivity(ModUchihaVnActivity::class.java,
        Intent(app, ModUchihaVnActivity::class.java).putExtra("EXTRA_KEY", key)).setup().also { a = it.get(); idle(32) }

    // Paused frames come one per clock step, so time goes in frame-sized steps.
    private fun idle(ms: Long) = repeat((ms / 16).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }

    // A real touch: the view is pressed when its posted click runs, as the switch listeners require.
    private fun tap(id: Int, x: Float? = null) {
        val v = a.findViewById<View>(id)
        val t = SystemClock.uptimeMillis()
        val px = x ?: (v.width / 2f)
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, px, v.height / 2f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, px, v.height / 2f, 0))
        idle(48)
    }

    /**
     * A tap one pixel inside either edge puts the slider at its minimum or maximum, because a
     * slider takes the value under the touch.
     */
    private fun slideTo(id: Int, end: Boolean) = tap(id, if (end) a.findViewById<View>(id).width - 1f else 1f)
    private fun text(id: Int) = a.findViewById<TextView>(id).text.toString()
    private fun checked(id: Int) = a.findViewById<SwitchCompat>(id).isChecked
    /**
     * The cast fails when no fragment has the tag, so this is called only while the dialog is
     * still showing.
     */
    private fun dialog(tag: String) = (a.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireDialog()
    private fun status(tag: String) = dialog(tag).findViewById<TextView>(R.id.tvStatus).text.toString()
    // Back pressed on a staged dialog: none of them may close before its steps end.
    private fun back(tag: String) = dialog(tag).run {
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }
    private fun pointer() = Settings.System.getInt(app.contentResolver, "pointer_speed")
    private fun prefs(name: String) = app.getSharedPreferences(name, 0)
    /**
     * The app-op mode for WRITE_SETTINGS decides whether the activity may write system settings or
     * must send the user to grant that access.
     */
    private fun writeSettingsMode(mode: Int) = shadowOf(app.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), app.packageName, mode)

    @Test fun showsKeyOrPlaceholder() {
        start()
        assertEquals("Key của bạn: ABC123", text(R.id.tvKey))
        assertEquals("Helo Word!", text(R.id.tvHello))
        // A key of only spaces counts as blank and shows the placeholder.
        start("  ")
        assertEquals("Key của bạn: (ẩn)", text(R.id.tvKey))
    }

    @Test fun sensitivityBoostNeedsWriteSettingsThenSavesFlag() {
        start()
        writeSettingsMode(AppOpsManager.MODE_ERRORED)
        // With the permission denied, the switch springs back off and the grant screen opens for
        // this package.
        tap(R.id.switchTwo)
        assertFalse(checked(R.id.switchTwo))
        val ask = shadowOf(a).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, ask.action)
        assertEquals("package:${app.packageName}", ask.dataString)

        writeSettingsMode(AppOpsManager.MODE_ALLOWED)
        tap(R.id.switchTwo)
        idle(1300)
        assertEquals("Áp dụng Sensitivity Boost...", status("SensitivityBoostDialog"))
        // Back during the steps neither closes the dialog nor saves the flag; 1300 plus 2500 ms
        // lets every step finish.
        back("SensitivityBoostDialog")
        assertFalse(prefs("boost_prefs").contains("boost_on"))
        idle(2500)
        assertTrue(prefs("boost_prefs").getBoolean("boost_on", false))
        assertEquals("Sensitivity Boost đã bật", ShadowToast.getTextOfLatestToast())
        assertNull(a.supportFragmentManager.findFragmentByTag("SensitivityBoostDialog"))

        // Turning the switch off needs no dialog: the flag is saved false and the toast shows at
        // once.
        tap(R.id.switchTwo)
        assertFalse(prefs("boost_prefs").getBoolean("boost_on", true))
        assertEquals("Đã tắt Sensitivity Boost", ShadowToast.getTextOfLatestToast())
    }

    @Test fun optimizerAndHapticDialogsRunTheirSteps() {
        start()
        tap(R.id.switchOne)
        idle(1000)
        assertEquals("Đang tinh chỉnh I/O & thread…", status("OptimizerDialog"))
        // Back pressed at 1000 ms is ignored. The final status shows by 2700 ms, and by 3700 ms
        // the dialog is gone and the switch is on.
        back("OptimizerDialog")
        idle(1700)
        assertEquals("Hoàn tất tối ưu!", status("OptimizerDialog"))
        idle(1000)
        assertNull(a.supportFragmentManager.findFragmentByTag("OptimizerDialog"))
        assertTrue(checked(R.id.switchOne))

        tap(R.id.switchThree2)
        // The haptic dialog runs without a back press: its status is read at 1300 ms and the
        // dialog is gone by 3600 ms.
        idle(1300)
        assertEquals("Áp dụng Haptic Boost...", status("HapticBoostDialog"))
        idle(2300)
        assertNull(a.supportFragmentManager.findFragmentByTag("HapticBoostDialog"))
        assertTrue(checked(R.id.switchThree2))
    }

    @Test fun customSensitivityWritesPointerSpeedKeepingFirstOld() {
        Settings.System.putInt(app.contentResolver, "pointer_speed", 1)
        start()
        slideTo(R.id.sliderSensitivity, end = true)
        tap(R.id.switchOne2)
        idle(1000)
        // The slider's right end maps to pointer speed 7.
        assertEquals("Áp dụng pointer speed: 7", status("CustomSensitivityDialog"))
        back("CustomSensitivityDialog")
        idle(2000)
        assertEquals(7, pointer())
        // The starting value 1 is saved as the old speed before 7 is written.
        assertEquals(1, prefs("mod_uchihavip_prefs").getInt("pointer_speed_old", 99))
        assertEquals("Đã áp dụng Custom Sensitivity (Pointer = 7).", ShadowToast.getTextOfLatestToast())
        assertTrue(checked(R.id.switchOne2))

        // Off, then the slider's left end, then on again writes -2. The saved old speed stays 1
        // rather than the 7 that was in place when the second apply began.
        tap(R.id.switchOne2)
        slideTo(R.id.sliderSensitivity, end = false)
        tap(R.id.switchOne2)
        idle(3000)
        assertEquals(-2, pointer())
        assertEquals(1, prefs("mod_uchihavip_prefs").getInt("pointer_speed_old", 99))
    }

    @Test fun adaptiveFpsAppliesSliderRateToWindow() {
        start()
        slideTo(R.id.sliderFps, end = true)
        tap(R.id.switchTwo2)
        idle(1000)
        assertEquals("Áp dụng Adaptive FPS (120Hz)...", status("AdaptiveFpsDialog"))
        back("AdaptiveFpsDialog")
        idle(2000)
        // The window's preferred refresh rate takes the slider value only after the dialog's
        // steps, here 1000 plus 2000 ms.
        assertEquals(120f, a.window.attributes.preferredRefreshRate, 0f)
        assertNull(a.supportFragmentManager.findFragmentByTag("AdaptiveFpsDialog"))
        assertTrue(checked(R.id.switchTwo2))
    }

    @Test fun fpsHasFloorAndZeroTakesDisplaysBestMode() {
        // Robolectric's default activity context has no display (getDisplay throws); a real one has.
        System.setProperty("robolectric.createActivityContexts", "true")
        // Modes at 60, 120 and 90 Hz make the best mode differ from both the first and the last
        // one listed.
        ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY,
            Display.Mode(1, 1080, 1920, 60f), Display.Mode(2, 1080, 1920, 120f), Display.Mode(3, 1080, 1920, 90f))
        start()
        // A request of 24 fps is raised to the 30 fps floor.
        a.applyPreferredFps(24f)
        assertEquals(30f, a.window.attributes.preferredRefreshRate, 0f)
        // The slider's left end asks for zero, which picks the highest supported mode, 120 Hz.
        slideTo(R.id.sliderFps, end = false)
        tap(R.id.switchTwo2)
        idle(3000)
        assertEquals(120f, a.window.attributes.preferredRefreshRate, 0f)
    }

    @Test fun touchBoostWritesFourAndRestoresOld() {
        Settings.System.putInt(app.contentResolver, "pointer_speed", 2)
        start()
        // Touch boost acts at once without a dialog: it writes 4, saves the earlier 2 as the old
        // speed, sets its flag and opens the display settings screen.
        tap(R.id.switchThree)
        assertEquals(4, pointer())
        assertEquals(2, prefs("mod_uchihavip_prefs").getInt("pointer_speed_old", 99))
        assertTrue(prefs("mod_uchihavip_prefs").getBoolean("touch_boost_on", false))
        assertEquals(Settings.ACTION_DISPLAY_SETTINGS, shadowOf(a).nextStartedActivity.action)

        tap(R.id.switchThree)
        assertEquals(2, pointer())
        assertFalse(prefs("mod_uchihavip_prefs").getBoolean("touch_boost_on", true))
        assertEquals("Đã tắt Touch Boost và khôi phục Pointer Speed.", ShadowToast.getTextOfLatestToast())
    }

    @Test fun togglesLabelsParticlesAndArrow() {
        val c = start()
        // Backgrounds are state lists, so current is the drawable for the view's present state.
        fun colour(id: Int) = (a.findViewById<View>(id).background.current as ColorDrawable).color
        for (id in listOf(R.id.btnToggleA, R.id.btnToggleB, R.id.btnToggleC, R.id.btnToggleD)) {
            val off = colour(id)
            tap(id)
            assertTrue(a.findViewById<View>(id).isSelected)
            assertNotEquals(off, colour(id))
        }
        tap(R.id.btnToggleA)
        assertFalse(a.findViewById<View>(R.id.btnToggleA).isSelected)

        val fps = a.findViewById<Slider>(R.id.sliderFps)
        slideTo(R.id.sliderFps, end = true)
        assertEquals("120 FPS", text(R.id.tvFpsValue))
        // Setting the value in code leaves the label at 120, so the label follows only
        // touch-driven changes.
        fps.value = 30f
        assertEquals("120 FPS", text(R.id.tvFpsValue))
        // The label formatter is a private field of the slider's superclass. It is read by
        // reflection to check bubble text for values that are not on screen.
        val formatter = Slider::class.java.superclass.getDeclaredField("formatter").apply { isAccessible = true }
        assertEquals("90 FPS", (formatter.get(fps) as LabelFormatter).getFormattedValue(90f))
        slideTo(R.id.sliderSensitivity, end = false)
        assertEquals("0%", text(R.id.tvSensValue))
        assertEquals("42%", (formatter.get(a.findViewById(R.id.sliderSensitivity)) as LabelFormatter).getFormattedValue(42f))

        val animator = ParticlesView::class.java.getDeclaredField("animator").apply { isAccessible = true }
        val particles = a.findViewById<ParticlesView>(R.id.particlesOverlay)
        assertTrue((animator.get(particles) as ValueAnimator).isRunning)
        // Pausing drops the particle animator, and resuming starts a new one that runs.
        c.pause()
        assertNull(animator.get(particles))
        c.resume()
        assertTrue((animator.get(particles) as ValueAnimator).isRunning)

        tap(R.id.btnArrow)
        assertEquals(ModUchihavipActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
    }
}
