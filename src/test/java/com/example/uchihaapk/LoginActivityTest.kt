package com.example.uchihaapk

import android.os.Looper
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private val maintenance = Firebase.database.reference.child("maintenance")

    @After
    fun restoreTree() = maintenance.setValue(null)

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun intro(a: LoginActivity) = a.supportFragmentManager.findFragmentByTag(a.modalTag) as DialogFragment?

    @Test
    fun keyLoginIsRefusedByTheServer() {
        val a = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val key = a.findViewById<EditText>(R.id.edtKey)
        val login = a.findViewById<View>(R.id.btnLogin)
        val progress = a.findViewById<View>(R.id.progress)
        key.setText("   ")
        assertFalse(login.isEnabled)
        key.setText("UCHIHA-2024")
        assertTrue(login.isEnabled)

        a.findViewById<View>(R.id.btnToggle).performClick()
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, key.inputType)
        a.findViewById<View>(R.id.btnToggle).performClick()
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, key.inputType)

        login.performClick()
        assertEquals(View.VISIBLE, progress.visibility)
        idle(7000)
        assertEquals(View.GONE, progress.visibility)
        assertEquals("Key không tồn tại.", ShadowToast.getTextOfLatestToast())
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun keyFormatCheck() {
        val a = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        for ((input, toast) in listOf(
            "abcde" to "Key không hợp lệ. Vui lòng kiểm tra lại.",
            "abc def" to "Key không hợp lệ. Vui lòng kiểm tra lại."
        )) {
            ShadowToast.reset()
            a.findViewById<EditText>(R.id.edtKey).setText(input)
            a.findViewById<View>(R.id.btnLogin).performClick()
            idle()
            assertEquals(input, toast, ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun maintenanceOverlayFollowsTheFlag() {
        val a = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val overlay = a.findViewById<View>(R.id.maintenanceOverlay)
        assertEquals(View.GONE, overlay.visibility)
        maintenance.child("message").setValue("Bảo trì đến 22h")
        maintenance.child("enabled").setValue(true)
        idle()
        assertEquals(View.VISIBLE, overlay.visibility)
        assertEquals("Bảo trì đến 22h", a.findViewById<TextView>(R.id.tvMtMessage).text.toString())
        maintenance.child("enabled").setValue(false)
        idle()
        assertEquals(View.GONE, overlay.visibility)
    }

    @Test
    // Instrumented, the scramble's System.currentTimeMillis runs on the looper's clock: no real wait.
    @Config(instrumentedPackages = ["com.example.uchihaapk.LoginActivity"])
    fun introShowsOnResumeAndCloseKeepsItComing() {
        val c = Robolectric.buildActivity(LoginActivity::class.java).setup()
        assertTrue(intro(c.get())!!.dialog!!.isShowing)
        intro(c.get())!!.requireView().findViewById<View>(R.id.btnClose).performClick()
        idle()
        assertNull(intro(c.get()))
        assertTrue(UchihaIntroDialog.shouldShow(c.get()))
        c.pause().resume()
        idle()
        assertTrue(intro(c.get())!!.dialog!!.isShowing)

        idle(1600)
        assertEquals("Nova Studio Crew", c.get().findViewById<TextView>(R.id.txtHeaderTitle).text.toString())
    }

    @Test
    fun introNeverStopsIt() {
        val c = Robolectric.buildActivity(LoginActivity::class.java).setup()
        intro(c.get())!!.requireView().findViewById<View>(R.id.btnNever).performClick()
        idle()
        assertFalse(UchihaIntroDialog.shouldShow(c.get()))
        c.pause().resume()
        idle()
        assertNull(intro(c.get()))
    }

    @Test
    fun introSnoozeHidesItForADay() {
        val c = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val before = System.currentTimeMillis()
        intro(c.get())!!.requireView().findViewById<View>(R.id.btnSnooze).performClick()
        idle()
        val until = c.get().getSharedPreferences("uchiha_intro_prefs", 0).getLong("snooze_until", 0)
        assertTrue(until - before in 86_400_000L..86_400_000L + System.currentTimeMillis() - before)
        assertFalse(UchihaIntroDialog.shouldShow(c.get()))
        c.pause().resume()
        idle()
        assertNull(intro(c.get()))
    }
}
