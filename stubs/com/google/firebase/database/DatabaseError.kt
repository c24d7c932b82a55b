// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), for this app's build:
// no reachable registry serves it. Only what the app calls.
package com.google.firebase.database

/** A failed read or write. The in-memory tree of this stand-in never fails, so none is ever made. */
class DatabaseError(val message: String) {
    fun toException(): RuntimeException = RuntimeException(message)
}
