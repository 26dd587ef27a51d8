package sg.com.selsadex.appbt.utils

import android.content.SharedPreferences

/**
 * Falls back to "", -1, false, -1f or -1L when defaultValue is absent or of another type. Any
 * other T throws.
 */
inline fun <reified T> SharedPreferences.get(key: String, defaultValue: T? = null) : T {
    return when(T::class){
        // A stored null String is returned as null despite the non-null T cast.
        String::class   -> getString(key, if (defaultValue is String) defaultValue else "")
        Int::class      -> getInt(key,  if (defaultValue is Int) defaultValue else -1)
        Boolean::class  -> getBoolean(key,  if (defaultValue is Boolean) defaultValue else false)
        Float::class    -> getFloat(key,  if(defaultValue is Float) defaultValue else -1f)
        Long::class     -> getLong(key, if(defaultValue is Long) defaultValue else -1L)
        else -> throw UnsupportedOperationException("Not yet implemented")
    } as T
}

/**
 * Each write uses its own editor and apply(), so memory updates at once and the disk write happens
 * later. Other types throw.
 */
fun SharedPreferences.set(key: String, value: Any?){
    when(value){
       // Storing null removes the key, so a later get returns the default.
       null, is String -> {
           val editor = edit()
           editor.putString(key, value as String?)
           editor.apply()
       }
       is Int -> {
           val editor = edit()
           editor.putInt(key, value)
           editor.apply()
       }
       is Boolean -> {
           val editor = edit()
           editor.putBoolean(key, value)
           editor.apply()
       }
       is Float -> {
           val editor = edit()
           editor.putFloat(key, value)
           editor.apply()
       }
       is Long -> {
           val editor = edit()
           editor.putLong(key, value)
           editor.apply()
       }
        else ->  throw UnsupportedOperationException("Not yet implemented")
     }
}
