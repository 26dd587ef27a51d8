/*
 * Holds preference values in memory in place of persistent storage. Each save replaces the held
 * value and the matching getter returns it. The store starts with STRAITS_TIMES as the last
 * publication and one page-data entry under the key "st".
 */
package sg.com.selsadex.platform.android.epaper.viewmodels

import sg.com.selsadex.platform.android.epaper.data.PaperBoyPageData
import sg.com.selsadex.platform.android.epaper.data.Publication

internal class FakeEPaperSharedPreference(override var showOnboardingPreference: Boolean = false) :
    EPaperSharedPreferenceInterface {
    /**
     * Private, so changes go only through the save methods and reads through the getters.
     */
    private var lastLoginPublication: Publication = Publication.STRAITS_TIMES
    /**
     * The default map has one sample entry, so reads before any save return data. A save replaces
     * the whole map instead of merging keys.
     */
    private var paperBoyPageDataMap: Map<String, List<PaperBoyPageData>> =
        mapOf("st" to listOf(PaperBoyPageData("2024-01-01", "1", "pageId", "section")))

    override fun saveLastLoginPublication(publication: Publication) {
        lastLoginPublication = publication
    }

    /**
     * This never returns null here, because the backing field is non-null even though the return
     * type allows null.
     */
    override fun getLastLoginPublication(): Publication? = lastLoginPublication

    override fun savePaperBoyPageDataMap(data: Map<String, List<PaperBoyPageData>>) {
        paperBoyPageDataMap = data
    }

    override fun getPaperBoyPageDataMap(): Map<String, List<PaperBoyPageData>> = paperBoyPageDataMap

}
