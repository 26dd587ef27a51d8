/*
 * Implements StorageProvider over a SharedPreferences instance that each subclass supplies through
 * sharedPref. Reads fall back to fixed defaults when a key is absent. Every write opens its own
 * editor and calls apply, so the change is visible in memory at once while the disk write happens
 * asynchronously.
 */
package sg.com.selsadex.loginmodule.data.impl

import android.content.SharedPreferences

import sg.com.selsadex.loginmodule.data.StorageProvider

abstract class BaseStorageProvider : StorageProvider {

    abstract val sharedPref: SharedPreferences

    override fun getInt(key: String, defaultValue: Int): Int = sharedPref.getInt(key, defaultValue)

    override fun getLong(key: String): Long = sharedPref.getLong(key, 0)

    /**
     * Absent keys read as an empty string.
     */
    override fun getString(key: String): String = sharedPref.getString(key, "")!!

    override fun getStringSet(key: String): MutableSet<String>? {
        return sharedPref.getStringSet(key, null)
    }

    override fun getAllKeyValuePairs(): MutableMap<String, *> = sharedPref.all

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        sharedPref.getBoolean(key, defaultValue)

    override fun setInt(key: String, value: Int) =
        sharedPref.edit().putInt(key, value).apply()

    override fun setLong(key: String, value: Long) =
        sharedPref.edit().putLong(key, value).apply()

    override fun setString(key: String, value: String) {
        sharedPref.edit().putString(key, value).apply()
    }

    override fun setStringSet(key: String, value: Set<String>) {
        getStringSet(key)?.clear()
        sharedPref.edit().putStringSet(key, value).apply()
    }

    /**
     * Dispatches on runtime type, so 5 is stored as an Int and 5L as a Long; null, sets and other
     * types are ignored.
     */
    override fun set(key: String, value: Any?) {
        when (value) {
            is String -> setString(key, value)
            is Int -> setInt(key, value)
            is Boolean -> setBoolean(key, value)
            is Long -> setLong(key, value)
        }
    }

    override fun clear() {
        sharedPref.edit().clear().apply()
    }

    override fun setBoolean(key: String, value: Boolean) {
        sharedPref.edit().putBoolean(key, value).apply()
    }
}
