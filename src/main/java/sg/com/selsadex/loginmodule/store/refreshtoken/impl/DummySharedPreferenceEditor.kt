/*
 * Editor that accepts every call and stores nothing, returning itself so chained calls still work.
 */
package sg.com.selsadex.loginmodule.store.refreshtoken.impl

import android.content.SharedPreferences

class DummySharedPreferenceEditor : SharedPreferences.Editor {
  override fun putString(key: String?, value: String?): SharedPreferences.Editor = this

  override fun putStringSet(key: String?, values: MutableSet<String>?): SharedPreferences.Editor = this

  override fun putInt(key: String?, value: Int): SharedPreferences.Editor = this

  override fun putLong(key: String?, value: Long): SharedPreferences.Editor = this

  override fun putFloat(key: String?, value: Float): SharedPreferences.Editor = this

  override fun putBoolean(key: String?, value: Boolean): SharedPreferences.Editor = this

  override fun remove(key: String?): SharedPreferences.Editor = this

  override fun clear(): SharedPreferences.Editor = this

  /**
   * Returning false reports that nothing was written, which callers of commit can check.
   */
  override fun commit() = false

  /**
   * Does nothing, as there are no pending edits.
   */
  override fun apply() {}
}
