// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), for this app's build:
// no reachable registry serves it. Only what the app calls.
package com.google.firebase.database

/** A copy of the value at [ref] when it was read: a map for an inner node, else a leaf. */
class DataSnapshot internal constructor(val ref: DatabaseReference, private val value: Any?) {

    fun exists() = value != null

    fun child(path: String): DataSnapshot {
        val childRef = ref.child(path)
        val childValue = childRef.path.drop(ref.path.size).fold(value) { node, key -> (node as? Map<*, *>)?.get(key) }
        return DataSnapshot(childRef, childValue)
    }

    /**
     * The value as [valueType]: numbers become Long when asked for Long; a map fills a new
     * [valueType] made by its no-argument constructor, through setters or public fields named
     * like its keys (other keys are skipped). Any other mismatch throws ClassCastException.
     */
    fun <T> getValue(valueType: Class<T>): T? {
        val v = value ?: return null
        @Suppress("UNCHECKED_CAST")
        return convert(v, valueType) as T
    }

    /** [valueType] may be primitive (Boolean::class.java); its boxed class is used. */
    private fun convert(v: Any, valueType: Class<*>): Any {
        val type = valueType.kotlin.javaObjectType
        return when {
            type == Long::class.javaObjectType -> (v as Number).toLong()
            type.isInstance(v) -> v
            v is Map<*, *> -> type.getDeclaredConstructor().newInstance().also { obj ->
                v.forEach { (key, x) -> if (x != null) setProperty(obj, key as String, x) }
            }
            else -> type.cast(v)
        }
    }

    private fun setProperty(obj: Any, name: String, x: Any) {
        val setterName = "set" + name.replaceFirstChar { it.uppercase() }
        val setter = obj.javaClass.methods.firstOrNull { it.name == setterName && it.parameterTypes.size == 1 }
        if (setter != null) {
            setter.invoke(obj, convert(x, setter.parameterTypes[0]))
            return
        }
        val field = obj.javaClass.fields.firstOrNull { it.name == name } ?: return
        field.set(obj, convert(x, field.type))
    }
}
