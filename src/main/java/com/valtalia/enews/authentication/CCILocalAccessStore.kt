/*
 * Implements CCIAccessStore on top of an optional SharedPreferences, keeping single strings and
 * string sets under keys. Every method accepts a null storage: reads then return null values and
 * writes do nothing. Writes go through apply(), so they are queued rather than committed
 * synchronously.
 */
package com.valtalia.enews.authentication

import android.content.SharedPreferences

class CCILocalAccessStore(var storage: SharedPreferences?) :
    CCIAccessStore {
    override fun clearAllData() {
        val editor = storage?.edit()
        editor?.clear()
        editor?.apply()
    }

    override fun clearData(key: String?) {
        val editor = storage?.edit()
        editor?.remove(key)
        editor?.apply()
    }

    override fun getData(key: String): CCIAccessStoreData {
        // A missing key gives a data object with a null value, not a null object.
        val data = storage?.getString(key, null)
        return CCIAccessStoreData(key, data)
    }

    override fun saveData(data: CCIAccessStoreData?) {
        if (storage != null) {
            val editor = storage?.edit()
            if (editor != null) {
                // The data argument must be non-null whenever storage is set.
                editor.putString(data!!.key, data.value)
            }
            editor?.apply()
        }
    }

    override fun getSetData(key: String): Set<String>? {
        // The result is null when the key is missing or storage is null.
        return storage?.getStringSet(key, null)
    }

    override fun saveSetData(key: String, data: Set<String>?) {
        if (storage != null) {
            val editor = storage?.edit()
            editor?.putStringSet(key, data)
            editor?.apply()
        }
    }
}
