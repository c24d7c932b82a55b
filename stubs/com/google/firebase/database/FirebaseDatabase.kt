// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), for this app's build:
// no reachable registry serves it. Only what the app calls.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper

/**
 * One in-memory tree per process, empty when the process starts. Inner nodes are maps, leaves are
 * the values written. Reads and listener calls are posted on the main looper.
 */
class FirebaseDatabase private constructor() {

    private class Registration(val path: List<String>, val listener: ValueEventListener)

    private val root = LinkedHashMap<String, Any?>()
    private val registrations = ArrayList<Registration>()

    val reference: DatabaseReference
        get() = DatabaseReference(this, emptyList())

    internal fun post(action: () -> Unit) {
        Handler(Looper.getMainLooper()).post { action() }
    }

    internal fun readOnce(path: List<String>, listener: ValueEventListener) =
        post { listener.onDataChange(snapshot(path)) }

    /** The listener hears the current value, then every change at, under or over [path]. */
    internal fun addListener(path: List<String>, listener: ValueEventListener) {
        val registration = Registration(path, listener)
        registrations += registration
        deliver(registration)
    }

    internal fun removeListener(path: List<String>, listener: ValueEventListener) {
        registrations.removeAll { it.path == path && it.listener === listener }
    }

    /** Applies all [updates] (path to value, null deletes) as one change, then tells listeners whose value changed. */
    internal fun write(updates: Map<List<String>, Any?>) {
        val before = registrations.associateWith { copy(read(it.path)) }
        updates.forEach { (path, value) -> put(root, path, copy(value)) }
        before.forEach { (registration, old) -> if (read(registration.path) != old) deliver(registration) }
    }

    private fun deliver(registration: Registration) {
        val snapshot = snapshot(registration.path)
        post { if (registrations.any { it === registration }) registration.listener.onDataChange(snapshot) }
    }

    private fun snapshot(path: List<String>) = DataSnapshot(DatabaseReference(this, path), copy(read(path)))

    private fun read(path: List<String>): Any? =
        path.fold(root.takeIf { it.isNotEmpty() } as Any?) { node, key -> (node as? Map<*, *>)?.get(key) }

    private fun put(node: MutableMap<String, Any?>, path: List<String>, value: Any?) {
        val key = path.first()
        if (path.size == 1) {
            if (value == null) node.remove(key) else node[key] = value
            return
        }
        @Suppress("UNCHECKED_CAST")
        val next = node[key] as? MutableMap<String, Any?> ?: LinkedHashMap<String, Any?>().also { node[key] = it }
        put(next, path.drop(1), value)
        if (next.isEmpty()) node.remove(key)
    }

    /** Maps are copied deeply, so stored and read values never share state. */
    private fun copy(value: Any?): Any? =
        if (value is Map<*, *>) value.entries.associateTo(LinkedHashMap<String, Any?>()) { (k, v) -> k as String to copy(v) }
        else value

    companion object {
        internal val instance = FirebaseDatabase()
    }
}
