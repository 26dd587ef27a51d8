/*
 * Result of fetching covers for several publications. Success maps each Publication to its issue
 * list and Error wraps any Exception; being sealed, these are the only two cases.
 */
package sg.com.selsadex.platform.android.epaper.repo

import sg.com.selsadex.platform.android.epaper.data.Publication
import sg.com.selsadex.platform.android.epaper.data.api.PaperBoyIssue

sealed class PaperBoyCoverFromMultiPubsResponse {
    class Success(val data: Map<Publication, List<PaperBoyIssue>>) :
        PaperBoyCoverFromMultiPubsResponse()

    class Error(val exception: Exception) : PaperBoyCoverFromMultiPubsResponse()
}
