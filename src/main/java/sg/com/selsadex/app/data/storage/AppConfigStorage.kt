package sg.com.selsadex.app.data.storage

import android.content.Context

/**
 * Persistent key-value store of the app config items, in its own preferences file; a string
 * never saved reads as empty.
 */
class AppConfigStorage(context: Context) {

    private val preferences = context.getSharedPreferences("app_config", Context.MODE_PRIVATE)

    fun getString(key: String): String = preferences.getString(key, "") ?: ""

    fun setString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun setBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun clear() {
        preferences.edit().clear().apply()
    }
}
