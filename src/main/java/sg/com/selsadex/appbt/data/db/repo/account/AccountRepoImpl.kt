/*
 * Implements the settings store directly over one injected SharedPreferences. Each getter reads
 * the stored value and returns the supplied default when the key is missing. Each save forwards to
 * the imported set extension, and listeners are registered on the same preferences object.
 */
package sg.com.selsadex.appbt.data.db.repo.account

import android.content.SharedPreferences

import sg.com.selsadex.appbt.utils.set

class AccountRepoImpl constructor(
    val sharedPreferences: SharedPreferences
) : AccountRepo {
    /**
     * SharedPreferences throws ClassCastException if the key holds a value of another type, and
     * each getter here behaves the same way.
     */
    override fun getToggleValue(key: String, default: Boolean) =
        sharedPreferences.getBoolean(key, default)

    /**
     * getString is declared nullable, and the cast gives this method a non-null return type; a
     * missing key yields the given default.
     */
    override fun getStringValue(key: String, default: String): String =
        sharedPreferences.getString(key, default) as String

    override fun getFloatValue(key: String, default: Float): Float =
        sharedPreferences.getFloat(key, default)

    override fun save(key: String, state: Boolean) = sharedPreferences.set(key, state)

    override fun save(key: String, value: Float) = sharedPreferences.set(key, value)

    override fun save(key: String, value: String) = sharedPreferences.set(key, value)

    override fun getIntValue(key: String, default: Int): Int = sharedPreferences.getInt(key, default)

    override fun save(key: String, value: Int) = sharedPreferences.set(key, value)

    /**
     * SharedPreferences holds listeners weakly, so the caller must keep a strong reference for
     * callbacks to keep arriving.
     */
    override fun registerOnChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterOnChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
