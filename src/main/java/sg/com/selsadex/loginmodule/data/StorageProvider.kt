/*
 * Key-value storage contract with typed getters and setters, a generic set operator, a bulk read
 * of all entries and a clear operation.
 */
package sg.com.selsadex.loginmodule.data

interface StorageProvider {

    /**
     * Callers that omit defaultValue pass 1.
     */
    fun getInt(key: String, defaultValue: Int = 1): Int

    fun getLong(key: String): Long

    fun getString(key: String): String

    fun getStringSet(key: String): Set<String>?

    fun getAllKeyValuePairs(): MutableMap<String, *>

    fun getBoolean(key: String, defaultValue: Boolean): Boolean

    fun setInt(key: String, value: Int)

    fun setLong(key: String, value: Long)

    fun setString(key: String, value: String)

    fun setStringSet(key: String, value: Set<String>)

    fun setBoolean(key: String, value: Boolean)

    operator fun set(key: String, value: Any?)

    fun clear()
}
