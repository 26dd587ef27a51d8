/*
 * Stores e-paper settings in a private SharedPreferences file. These are an onboarding flag, the
 * last login publication saved by its publicationName, and a map of page data saved as Gson JSON.
 * Writes go through apply(), so they reach disk asynchronously, and reads fall back to defaults
 * when a key is absent.
 */
package sg.com.selsadex.platform.android.epaper.viewmodels

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented
import sg.com.selsadex.platform.android.epaper.data.PaperBoyPageData
import sg.com.selsadex.platform.android.epaper.data.Publication

@Instrumented
class EPaperSharedPreference(
    context: Context
) : EPaperSharedPreferenceInterface {
    companion object {
        const val EPAPER_PREFS = "epaper_prefs"
        const val SHOW_ONBOARDING_SCREEN_KEY = "show_onboarding_screen"
        const val LAST_LOGIN_PUBLICATION = "last_login_publication"
        const val PAPER_BOY_PAGE_DATA_MAP = "paper_boy_page_data_map"
    }

    private val preferences: SharedPreferences =
        context.getSharedPreferences(EPAPER_PREFS, Context.MODE_PRIVATE)

    override var showOnboardingPreference: Boolean
        get() = preferences.getBoolean(SHOW_ONBOARDING_SCREEN_KEY, true)
        set(preference) {
            preferences.edit()
                .putBoolean(SHOW_ONBOARDING_SCREEN_KEY, preference)
                .apply()
        }

    override fun saveLastLoginPublication(publication: Publication) {
        preferences.edit().putString(LAST_LOGIN_PUBLICATION, publication.publicationName).apply()
    }

    override fun getLastLoginPublication(): Publication? {
        // Returns null when nothing is saved or when no Publication entry has the saved name.
        return preferences.getString(LAST_LOGIN_PUBLICATION, null)?.let { publicationName ->
            Publication.entries.find { it.publicationName == publicationName }
        }
    }

    /**
     * Each call replaces the whole stored map; an empty map is saved as "{}".
     */
    override fun savePaperBoyPageDataMap(data: Map<String, List<PaperBoyPageData>>) {
        val dataJson: String = Gson().toJson(data)
        preferences.edit().putString(PAPER_BOY_PAGE_DATA_MAP, dataJson).apply()
    }

    override fun getPaperBoyPageDataMap(): Map<String, List<PaperBoyPageData>> {
        // Because the default is the empty string, a missing key skips parsing and yields
        // emptyMap().
        val savedData: String? = preferences.getString(PAPER_BOY_PAGE_DATA_MAP, "")
        if (!savedData.isNullOrEmpty()) {
            // The TypeToken keeps the generic types, so Gson builds lists of PaperBoyPageData
            // instead of untyped maps.
            val type = object : TypeToken<Map<String, List<PaperBoyPageData>>>() {}.type
            // Malformed saved JSON makes Gson throw here rather than fall back to an empty map.
            return Gson().fromJson<Map<String, List<PaperBoyPageData>>>(savedData, type)!!
        }
        return emptyMap()
    }
}
