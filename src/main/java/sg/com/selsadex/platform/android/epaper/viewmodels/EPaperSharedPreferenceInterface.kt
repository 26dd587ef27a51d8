/*
 * Storage contract for e-paper settings, so view models can depend on it rather than
 * SharedPreferences directly.
 */
package sg.com.selsadex.platform.android.epaper.viewmodels

import sg.com.selsadex.platform.android.epaper.data.PaperBoyPageData
import sg.com.selsadex.platform.android.epaper.data.Publication

interface EPaperSharedPreferenceInterface {
    var showOnboardingPreference: Boolean
    fun saveLastLoginPublication(publication: Publication)
    /**
     * Returns null when no publication is saved or none matches.
     */
    fun getLastLoginPublication(): Publication?
    fun savePaperBoyPageDataMap(data: Map<String, List<PaperBoyPageData>>)
    /**
     * Returns an empty map when nothing has been saved.
     */
    fun getPaperBoyPageDataMap(): Map<String, List<PaperBoyPageData>>
}
