/*
 * Adds index-style operators to SharedPreferences: prefs[key] reads a value as the type the caller
 * asks for, and prefs[key] = value writes it according to the value's runtime type. Only String,
 * Int, Boolean, Float and Long are handled. Any other type throws UnsupportedOperationException.
 */
@file:JvmName("PreferencesHelperKt")

package sg.com.selsadex.app.utils

import android.content.SharedPreferences

inline operator fun <reified T> SharedPreferences.get(key: String, defaultValue:T? = null): T {
    when(T::class) {
        // When defaultValue is null or of another type, a fallback is used: "" for String, -1 for
        // Int, Float and Long, and false for Boolean. For example, prefs.get<Int>("x") on a
        // missing key returns -1.
        String::class -> return this.getString(key, defaultValue as? String ?: "") as T
        Int::class -> return this.getInt(key, defaultValue as? Int ?: -1) as T
        Boolean::class -> return this.getBoolean(key, defaultValue as? Boolean ?: false) as T
        Float::class -> return this.getFloat(key, defaultValue as? Float ?: -1f) as T
        Long::class -> return this.getLong(key,defaultValue as? Long ?: -1L) as T
        else -> throw UnsupportedOperationException("Not yet implemented")
    }
}

operator fun SharedPreferences.set(key: String, value: Any?) {
    when(value){
        is String, null -> {
            val editor = this.edit()
            // A null value goes through putString with null, which SharedPreferences treats as
            // removing the key.
            editor.putString(key, value as? String )
            editor.apply()
        }
        is Int -> {
            val editor = this.edit()
            editor.putInt(key, value )
            editor.apply()
        }
        is Boolean -> {
            val editor = this.edit()
            editor.putBoolean(key, value)
            editor.apply()
        }
        is Float -> {
            val editor = this.edit()
            editor.putFloat(key, value)
            editor.apply()
        }
        is Long -> {
            val editor = this.edit()
            editor.putLong(key, value)
            editor.apply()
        }
        else -> throw UnsupportedOperationException("Not yet implemented")
    }
}
