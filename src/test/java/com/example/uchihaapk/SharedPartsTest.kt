/*
 * Runs Robolectric tests against a ThongTinActivity created fresh for each test. One test steps
 * the main looper through HapticBoostInlineDialog's timed status texts, then checks the vibration
 * and the dismissal. The other inflates every binding class named in the databinding source
 * folder.
 */
package com.example.uchihaapk

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SharedPartsTest {
    private val activity = Robolectric.buildActivity(ThongTinActivity::class.java).setup().get()
    /**
     * Advances the paused main looper by ms, running the tasks posted for that span so timed steps
     * happen without real waiting.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun hapticInlineDialogRunsToTheEnd() {
        HapticBoostInlineDialog(activity).showSafely()
        val d = ShadowDialog.getLatestDialog()
        val status = d.findViewById<TextView>(R.id.tvStatus)
        assertTrue(d.isShowing)
        assertEquals("Đang tối ưu rung & phản hồi...", status.text)
        // Delays add up: the texts are checked at 1200 ms and 2600 ms, and the dialog is gone by
        // 2800 ms.
        idle(1200)
        assertEquals("Áp dụng Haptic Boost...", status.text)
        idle(1400)
        assertEquals("Hoàn tất!", status.text)
        assertEquals(View.VISIBLE, d.findViewById<View>(R.id.imgDone).visibility)
        assertEquals(40L, shadowOf(activity.getSystemService(android.os.Vibrator::class.java)).milliseconds)
        idle(200)
        assertFalse(d.isShowing)
    }

    @Test
    fun everyBindingInflatesItsLayout() {
        // Relative to the working directory; list() gives null if the folder is missing, and the
        // !! then fails the test.
        val names = File("src/main/java/com/example/uchihaapk/databinding").list()!!.map { it.removeSuffix(".java") }
        assertTrue(names.isNotEmpty())
        for (name in names) {
            val cls = Class.forName("com.example.uchihaapk.databinding.$name")
            val inflate = cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            val binding = inflate.invoke(null, activity.layoutInflater, null, false) as ViewBinding
            // With a null parent and attachToParent false, the root must stay unattached; the
            // message names the failing binding.
            assertTrue(name, binding.root.parent == null)
        }
    }
}
