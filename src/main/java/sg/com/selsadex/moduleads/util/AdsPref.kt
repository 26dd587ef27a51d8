/*
 * Persists the last splash ad refresh time as a long in the shared encrypted preferences, which a
 * caller may replace through the constructor.
 */
package sg.com.selsadex.moduleads.util

import android.content.Context
import android.content.SharedPreferences
import sg.com.selsadex.persistentstorage.commonsharepref.CommonSharedPreferences

class AdsPref(
    context: Context,
    private val preferences: SharedPreferences = CommonSharedPreferences(context)
        .commonEncryptedSharedPref
) {
    private val splashRefreshTimeKey = "pref_splash_last_refresh_time"

    /**
     * Returns 0 when no time has been stored yet.
     */
    fun getSplashAdsLastRefreshTime() = preferences.getLong(splashRefreshTimeKey, 0L)

    fun setSplashAdsLastRefreshTime(lastRefreshTime: Long) {
        // apply() commits to disk asynchronously, but later reads in this process see the new
        // value at once.
        preferences.edit().putLong(splashRefreshTimeKey, lastRefreshTime).apply()
    }
}
