/*
 * Checks that the maintenance watcher mirrors the database's maintenance node onto an inflated
 * overlay: shown with the stored message while enabled is true, hidden otherwise. Each test writes
 * child values, then reads the overlay through shown(), which first idles the main looper so the
 * watcher's callbacks have run. tearDown stops the watcher and deletes the node, so no test sees
 * another test's data.
 */
package com.example.uchihaapk

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MaintenanceWatcherTest {
    private val root = Firebase.database.reference
    private val maintenance = root.child("maintenance")
    private val overlay = LayoutInflater.from(RuntimeEnvironment.getApplication())
        .inflate(R.layout.view_maintenance_overlay, null)
    private val watcher = MaintenanceWatcher(root, overlay)

    @After
    fun tearDown() {
        watcher.stop()
        // Deleting the node makes the next test's watcher start from no maintenance data.
        maintenance.setValue(null)
    }

    private fun shown(): Boolean {
        shadowOf(Looper.getMainLooper()).idle()
        return overlay.visibility == View.VISIBLE
    }

    private fun message() = overlay.findViewById<TextView>(R.id.tvMtMessage).text.toString()

    @Test
    fun showsOverlayWhileStartedAndStopsListening() {
        watcher.start()
        maintenance.child("message").setValue("Nâng cấp máy chủ")
        maintenance.child("enabled").setValue(true)
        assertEquals(true, shown())
        assertEquals("Nâng cấp máy chủ", message())
        watcher.stop()
        maintenance.child("enabled").setValue(false)
        // Stop removed the listener, so clearing enabled no longer reaches the overlay and it
        // stays shown.
        assertEquals(true, shown())
    }

    @Test
    fun branches() {
        maintenance.child("message").setValue("X")
        maintenance.child("enabled").setValue(true)
        // The values exist before start, so the watcher must act on the first snapshot it reads,
        // not only on later changes.
        watcher.start()
        assertEquals(true, shown())
        maintenance.child("message").setValue(null)
        assertEquals(true, shown())
        // With the message deleted and enabled still true, the overlay stays up and shows its
        // built-in default text.
        assertEquals("Hệ thống đang bảo trì, vui lòng quay lại sau.", message())
        maintenance.child("enabled").setValue(false)
        assertEquals(false, shown())
        maintenance.child("enabled").setValue(true)
        assertEquals(true, shown())
        maintenance.setValue(null)
        assertEquals(false, shown())
        maintenance.child("enabled").setValue(true)
        assertEquals(true, shown())
        // Cancellation hides the overlay instead of leaving the last state up.
        watcher.onCancelled(DatabaseError("Permission denied"))
        assertEquals(false, shown())
    }
}
