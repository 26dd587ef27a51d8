/*
 * Holds one composable lambda that renders EPaperTabs with a fixed two-entry persistent list: one
 * tab for Publication.STRAITS_TIMES and one for Publication.BUSINESS_TIMES.
 */
package sg.com.selsadex.platform.android.epaper.ui.component

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.persistentListOf
import sg.com.selsadex.platform.android.epaper.data.Publication
import sg.com.selsadex.platform.android.epaper.ui.EPaperResourceIds
import sg.com.selsadex.platform.android.epaper.ui.data.EPaperTabData

internal object ComposableSingletonsEPaperTabs {
    /**
     * In each entry both drawable arguments use the same test logo, so the two tabs differ only in
     * their label text and Publication value.
     */
    internal var lambda1: @Composable () -> Unit = {
        EPaperTabs(
            ePaperTabsData = persistentListOf(
                EPaperTabData(
                    EPaperResourceIds.drawable.epaper_test_pub_logo,
                    EPaperResourceIds.drawable.epaper_test_pub_logo,
                    "Straits Times",
                    Publication.STRAITS_TIMES,
                ),
                EPaperTabData(
                    EPaperResourceIds.drawable.epaper_test_pub_logo,
                    EPaperResourceIds.drawable.epaper_test_pub_logo,
                    "Business Times",
                    Publication.BUSINESS_TIMES,
                ),
            ),
        )
    }
}
