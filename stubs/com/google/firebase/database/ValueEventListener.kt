// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), for this app's build:
// no reachable registry serves it. Only what the app calls.
package com.google.firebase.database

/** Hears the value at a path; called on the main looper. */
interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)
    fun onCancelled(error: DatabaseError)
}
