/*
 * Implements every StorageProvider accessor on top of one abstract SharedPreferences that each
 * subclass supplies. Each typed setter opens an editor, puts one value and commits with apply,
 * which updates memory at once and writes to disk in the background. Getters return the caller's
 * default when a key is absent. read and write choose an accessor from the runtime type of the
 * value, and they handle only String, Int, Boolean, Long, Float and non-empty String sets.
 */
package sg.com.selsadex.persistentstorage.commonsharepref.model

import android.content.SharedPreferences

abstract class BaseStorageProvider : StorageProvider {

  override fun setInt(key: String, value: Int) {
    commonEncryptedSharedPref.edit()
        .putInt(key, value)
        .apply()
  }

  override fun getInt(key: String, defaultValue: Int): Int {
    return commonEncryptedSharedPref.getInt(key, defaultValue)
  }

  override fun setLong(key: String, value: Long) {
    commonEncryptedSharedPref.edit()
        .putLong(key, value)
        .apply()
  }

  override fun getLong(key: String, defaultValue: Long): Long {
    return commonEncryptedSharedPref.getLong(key, defaultValue)
  }

  override fun setFloat(key: String, value: Float) {
    commonEncryptedSharedPref.edit()
        .putFloat(key, value)
        .apply()
  }

  override fun getFloat(key: String, defaultValue: Float): Float {
    return commonEncryptedSharedPref.getFloat(key, defaultValue)
  }

  override fun setString(key: String, value: String) {
    commonEncryptedSharedPref.edit()
        .putString(key, value)
        .apply()
  }

  override fun getString(key: String, defaultValue: String): String {
    // The string template turns a null result into the text "null", so the return type stays
    // non-null.
    return "${commonEncryptedSharedPref.getString(key, defaultValue)}"
  }

  override fun setStringSet(key: String, value: Set<String>) {
    commonEncryptedSharedPref.edit()
        .putStringSet(key, value)
        .apply()
  }

  override fun getStringSet(key: String, defaultValue: Set<String>?): Set<String>? {
    return commonEncryptedSharedPref.getStringSet(key, defaultValue)
  }

  override fun setBoolean(key: String, value: Boolean) {
    commonEncryptedSharedPref.edit()
        .putBoolean(key, value)
        .apply()
  }

  override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
    return commonEncryptedSharedPref.getBoolean(key, defaultValue)
  }

  override fun clear() {
    commonEncryptedSharedPref.edit().clear().apply()
  }

  override fun getAllKeyValuePairs(): Map<String, *> {
    return commonEncryptedSharedPref.all
  }

  /**
   * The SharedPreferences that backs this storage provider
   */
  abstract val commonEncryptedSharedPref: SharedPreferences


  /**
   * The value acts both as the default and as the type selector. For example, read("k", 0) calls
   * getInt, while a Double falls to the else branch and returns an empty string.
   */
  override fun read(key: String, value: Any): Any? {
    return when (value) {
      is String -> {
        getString(key, value)
      }
      is Int -> {
        getInt(key, value)
      }
      is Boolean -> {
        getBoolean(key, value)
      }
      is Long -> {
        getLong(key, value)
      }
      is Float -> {
        getFloat(key, value)
      }
      is Set<*> -> {
        // Only the first element is tested before the unchecked cast. An empty set returns null
        // because its element type cannot be checked.
        if (value.isNotEmpty() && value.elementAt(0) is String) {
          val vSet = value as Set<String>
          commonEncryptedSharedPref.getStringSet(key, vSet)
        } else {
          null
        }
      }
      else -> ""
    }
  }

  /**
   * Returns the value once it is staged and applied. A set that is empty or does not start with a
   * String returns null, and an unsupported type or null returns an empty string; in both of these
   * cases the editor is dropped without being applied.
   */
  override fun write(key: String, value: Any?): Any? {
    val editor = commonEncryptedSharedPref.edit()

    when (value) {
      is String -> {
        editor.putString(key, value)
      }
      is Int -> {
        editor.putInt(key, value)
      }
      is Boolean -> {
        editor.putBoolean(key, value)
      }
      is Long -> {
        editor.putLong(key, value)
      }
      is Float -> {
        editor.putFloat(key, value)
      }
      is Set<*> -> {
        if (value.isNotEmpty() && value.elementAt(0) is String) {
          editor.putStringSet(key, value as Set<String>)
        } else {
          return null
        }
      }
      else -> return ""
    }
    editor.apply()

    return value
  }
}
