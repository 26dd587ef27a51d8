/*
 * Preferences with no data: each lookup reports absence, and edit hands out an editor that
 * discards every change.
 */
package sg.com.selsadex.loginmodule.store.refreshtoken.impl

import android.content.SharedPreferences

class EmptySharedPreferences : SharedPreferences {
  override fun getAll(): MutableMap<String, *> = mutableMapOf<String, Any>()

  /**
   * Returns null even when a default is given, so getString(key, "x") yields null rather than "x"
   * and the caller must supply its own fallback; the number and boolean getters likewise ignore
   * defValue.
   */
  override fun getString(key: String?, defValue: String?): String? = null

  override fun getStringSet(key: String?, defValues: MutableSet<String>?): MutableSet<String>? = null

  override fun getInt(key: String?, defValue: Int) = 0

  override fun getLong(key: String?, defValue: Long) = 0L

  override fun getFloat(key: String?, defValue: Float) = 0f

  override fun getBoolean(key: String?, defValue: Boolean) = false

  override fun contains(key: String?) = false

  override fun edit(): SharedPreferences.Editor = DummySharedPreferenceEditor()

  override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
  }

  override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
  }
}
