/*
 * Stores key-value data in an insertion-ordered map, copied from initialData at construction, and
 * exposes typed accessors over it. Each getter has a nullable form that returns null for an absent
 * key, and a form that returns the given default instead. A present value of the wrong type throws
 * ClassCastException rather than being converted. Values are non-null, so an absent result always
 * means the key is missing.
 */
package com.moengage.core.internal.collection.impl

import com.moengage.core.internal.collection.Data
import kotlinx.serialization.json.JsonObject
import org.json.JSONObject

internal class DataMapImpl(initialData: Map<String, Any> = emptyMap()) : Data {

    /**
     * putAll copies the entries, so later changes to the caller's initialData map do not affect
     * this object, and iteration follows the order in which keys were first inserted.
     */
    private val data = LinkedHashMap<String, Any>().apply { putAll(initialData) }

    override fun isEmpty(): Boolean {
        return data.isEmpty()
    }

    override fun getAll(): Map<String, Any> {
        // Returns the backing map itself, so holders see every later put or remove made through
        // this object.
        return data
    }

    override fun put(key: String, value: Any) {
        // Putting an existing key replaces its value but keeps the key's original position in
        // iteration order.
        data[key] = value
    }

    override fun putAll(data: Map<String, Any>) {
        // The parameter shadows the field, hence this.data; on duplicate keys the incoming value
        // wins.
        this.data.putAll(data)
    }

    override fun remove(key: String) {
        data.remove(key)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> getObject(key: String): T? {
        val value = data[key] ?: return null
        // The cast is unchecked because T is erased, so a wrong type raises ClassCastException
        // only where the caller uses the result, not here.
        return value as T
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> getObject(key: String, defaultValue: T): T {
        val value = data[key] ?: return defaultValue
        return value as T
    }

    override fun getBoolean(key: String): Boolean? {
        val value = data[key] ?: return null
        if (value !is Boolean) {
            throw ClassCastException("$key is not of type Boolean")
        }
        return value
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        val value = data[key] ?: return defaultValue
        if (value !is Boolean) {
            throw ClassCastException("$key is not of type Boolean")
        }
        return value
    }

    override fun getInt(key: String): Int? {
        val value = data[key] ?: return null
        if (value !is Int) {
            throw ClassCastException("$key is not of type Int")
        }
        return value
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        val value = data[key] ?: return defaultValue
        if (value !is Int) {
            throw ClassCastException("$key is not of type Int")
        }
        return value
    }

    override fun getLong(key: String): Long? {
        val value = data[key] ?: return null
        // Type checks are exact, with no numeric widening. After put("n", 5) the stored value is a
        // boxed Int, so getInt("n") returns 5 while getLong("n") and getDouble("n") throw.
        if (value !is Long) {
            throw ClassCastException("$key is not of type Long")
        }
        return value
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        val value = data[key] ?: return defaultValue
        if (value !is Long) {
            throw ClassCastException("$key is not of type Long")
        }
        return value
    }

    override fun getDouble(key: String): Double? {
        val value = data[key] ?: return null
        if (value !is Double) {
            throw ClassCastException("$key is not of type Double")
        }
        return value
    }

    override fun getDouble(key: String, defaultValue: Double): Double {
        val value = data[key] ?: return defaultValue
        if (value !is Double) {
            throw ClassCastException("$key is not of type Double")
        }
        return value
    }

    override fun getString(key: String): String? {
        val value = data[key] ?: return null
        if (value !is String) {
            throw ClassCastException("$key is not of type String")
        }
        return value
    }

    override fun getString(key: String, defaultValue: String): String {
        val value = data[key] ?: return defaultValue
        if (value !is String) {
            throw ClassCastException("$key is not of type String")
        }
        return value
    }

    override fun getJSONObject(key: String): JSONObject? {
        val value = data[key] ?: return null
        if (value !is JSONObject) {
            throw ClassCastException("$key is not of type JSONObject")
        }
        return value
    }

    override fun getJSONObject(key: String, defaultValue: JSONObject): JSONObject {
        val value = data[key] ?: return defaultValue
        if (value !is JSONObject) {
            throw ClassCastException("$key is not of type JSONObject")
        }
        return value
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T, S> getMap(key: String): Map<T, S>? {
        val value = data[key] ?: return null
        // Only the map shape is checked, not the key and value types, so mismatched entries fail
        // later when they are read as T or S.
        if (value !is Map<*, *>) {
            throw ClassCastException("$key is not of type Map<String, Any>")
        }
        return value as Map<T, S>
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T, S> getMap(key: String, defaultValue: Map<T, S>): Map<T, S> {
        val value = data[key] ?: return defaultValue
        if (value !is Map<*, *>) {
            throw ClassCastException("$key is not of type Map<>")
        }
        return value as Map<T, S>
    }

    override fun getJsonObject(key: String): JsonObject? {
        val value = data[key] ?: return null
        // There is no prior type check here, so a value of another type fails in this cast with
        // the runtime's ClassCastException message instead of one naming the key.
        return value as JsonObject
    }

    override fun getJsonObject(key: String, defaultValue: JsonObject): JsonObject {
        val value = data[key] ?: return defaultValue
        return value as JsonObject
    }

    override fun get(key: String): Any? {
        return data[key]
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Data) {
            return false
        }
        // Equality compares contents against any Data implementation, using this map and the
        // other's getAll. Order does not matter, because map equality ignores it.
        return this.data == other.getAll()
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String {
        return data.toString()
    }
}
