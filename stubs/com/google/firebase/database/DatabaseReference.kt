// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), for this app's build:
// no reachable registry serves it. Only what the app calls.
package com.google.firebase.database

/** A path in the process's in-memory tree. */
class DatabaseReference internal constructor(
    private val db: FirebaseDatabase,
    internal val path: List<String>
) {
    fun interface CompletionListener {
        fun onComplete(error: DatabaseError?, ref: DatabaseReference)
    }

    /** [pathString] may hold several segments split by '/'. */
    fun child(pathString: String) =
        DatabaseReference(db, path + pathString.split('/').filter { it.isNotEmpty() })

    fun addListenerForSingleValueEvent(listener: ValueEventListener) = db.readOnce(path, listener)

    fun addValueEventListener(listener: ValueEventListener) = db.addListener(path, listener)

    fun removeEventListener(listener: ValueEventListener) = db.removeListener(path, listener)

    /** A null value deletes the node. */
    fun setValue(value: Any?) = db.write(mapOf(path to value))

    /** Writes every child in one change, then calls [listener] on the main looper. */
    fun updateChildren(update: Map<String, Any?>, listener: CompletionListener) {
        db.write(update.entries.associate { (key, value) -> child(key).path to value })
        db.post { listener.onComplete(null, this) }
    }
}
