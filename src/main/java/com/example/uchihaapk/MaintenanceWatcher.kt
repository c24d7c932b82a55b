/*
 * Listens to the maintenance node under a database root and shows or hides an overlay view from
 * its enabled flag and message. start and stop attach and detach this listener, and each data
 * change then sets the overlay's visibility and text.
 */
package com.example.uchihaapk

import android.view.View
import android.widget.TextView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener

class MaintenanceWatcher(
    private val rootRef: DatabaseReference,
    private val overlay: View
) : ValueEventListener {

    /**
     * Tracks registration so repeated start or stop calls do nothing.
     */
    private var attached = false
    private val msgView: TextView? = overlay.findViewById(R.id.tvMtMessage)

    fun start() {
        if (attached) return
        rootRef.child("maintenance").addValueEventListener(this)
        attached = true
    }

    fun stop() {
        if (!attached) return
        rootRef.child("maintenance").removeEventListener(this)
        attached = false
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        // A missing or non-boolean enabled child counts as false, which hides the overlay.
        val enabled = snapshot.child("enabled").getValue(Boolean::class.java) ?: false
        val message = snapshot.child("message").getValue(String::class.java)
            ?: "Hệ thống đang bảo trì, vui lòng quay lại sau."

        if (enabled) {
            overlay.visibility = View.VISIBLE
            msgView?.text = message
        } else {
            overlay.visibility = View.GONE
        }
    }

    override fun onCancelled(error: DatabaseError) {
        // Hide the overlay when the maintenance flag can't be read
        overlay.visibility = View.GONE
    }
}
