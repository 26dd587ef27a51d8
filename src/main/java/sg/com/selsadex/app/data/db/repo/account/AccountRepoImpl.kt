/*
 * Stores and reads typed settings in the given SharedPreferences. The save overloads write through
 * the set extension, and every typed getter goes through the reified getValue, which picks the
 * matching SharedPreferences read from the requested class. Change listeners are registered and
 * unregistered directly on the same preferences instance.
 */
package sg.com.selsadex.app.data.db.repo.account

import android.content.SharedPreferences
import sg.com.selsadex.app.utils.set
import sg.com.selsadex.appbt.data.db.repo.account.AccountRepo

class AccountRepoImpl(val sharedPreferences: SharedPreferences) : AccountRepo {

    /**
     * Each save overload only forwards to the set extension and does no checking of its own.
     */
    override fun save(key: String, state: Boolean) {
        sharedPreferences.set(key, state)
    }

    override fun save(key: String, value: Float) {
        sharedPreferences.set(key, value)
    }

    override fun save(key: String, value: String) {
        sharedPreferences.set(key, value)
    }

    override fun save(key: String, value: Int) {
        sharedPreferences.set(key, value)
    }

    /**
     * Picks the reader from T's class. The default is used only when it casts to T; otherwise a
     * fixed fallback applies, so getValue<Int>("k") on a missing key returns -1 and
     * getValue<String>("k") returns "". Long can be read even though no save overload writes one,
     * and any other type throws.
     */
    inline fun <reified T : Any> getValue(key: String, defaultValue: T? = null): T {
        return when (T::class) {
            String::class -> {
                sharedPreferences.getString(key, defaultValue as? String ?: "") as T
            }

            Int::class -> sharedPreferences.getInt(key, defaultValue as? Int ?: -1) as T
            Boolean::class -> sharedPreferences.getBoolean(key, defaultValue as? Boolean ?: false) as T
            Float::class -> sharedPreferences.getFloat(key, defaultValue as? Float ?: -1f) as T
            Long::class -> sharedPreferences.getLong(key, defaultValue as? Long ?: -1) as T
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }

    override fun getFloatValue(key: String, defaultValue: Float): Float {
        return getValue(key, defaultValue)
    }

    override fun getIntValue(key: String, defaultValue: Int): Int {
        return getValue(key, defaultValue)
    }

    override fun getStringValue(key: String, default: String): String {
        return getValue(key, default)
    }

    override fun getToggleValue(key: String, defaultValue: Boolean): Boolean {
        return getValue(key, defaultValue)
    }

    override fun registerOnChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterOnChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
