/*
 * Declares a string-keyed store of settings, with a setter and getter for each value type, untyped
 * read and write, and calls to list or wipe every entry.
 */
package sg.com.selsadex.persistentstorage.commonsharepref.model

/**
 * Key-value storage of the app's settings; BaseStorageProvider backs it with SharedPreferences.
 */
interface StorageProvider {
  fun setInt(key: String, value: Int)
  fun getInt(key: String, defaultValue: Int): Int
  fun setLong(key: String, value: Long)
  fun getLong(key: String, defaultValue: Long): Long
  fun setFloat(key: String, value: Float)
  fun getFloat(key: String, defaultValue: Float): Float
  fun setString(key: String, value: String)
  fun getString(key: String, defaultValue: String = ""): String
  fun setStringSet(key: String, value: Set<String>)
  /**
   * The default here is null rather than an empty set, so callers must handle a null result.
   */
  fun getStringSet(key: String, defaultValue: Set<String>? = null): Set<String>?
  fun setBoolean(key: String, value: Boolean)
  fun getBoolean(key: String, defaultValue: Boolean): Boolean
  fun clear()
  fun getAllKeyValuePairs(): Map<String, *>
  fun read(key: String, value: Any): Any?
  fun write(key: String, value: Any?): Any?
}
