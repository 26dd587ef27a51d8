/*
 * Holds the preferences file name for E-Paper settings and the key for the onboarding list.
 */
package sg.com.selsadex.platform.android.epaper.data

object EPaperSharedPreferences {

    /**
     * For reading and writing E-Paper settings
     */
    internal const val EPAPER_PREFS = "epaper_prefs"

    internal const val ONBOARDING_SHARED_PREFS_LIST = "EPAPER_ONBOARDING_SHARED_PREFS_LIST"
}
