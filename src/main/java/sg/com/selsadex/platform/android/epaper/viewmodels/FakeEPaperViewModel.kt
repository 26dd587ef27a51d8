/*
 * Wraps EPaperViewModel with the in-memory preference store and a network flag set at
 * construction. It records each fetchArchives call and each captured error so callers can inspect
 * them. When shouldFetchArchiveThrowError is set, fetchArchives throws before it counts or
 * delegates.
 */
package sg.com.selsadex.platform.android.epaper.viewmodels

import kotlinx.coroutines.flow.MutableStateFlow
import sg.com.selsadex.platform.android.epaper.data.Publication
import sg.com.selsadex.platform.android.epaper.repo.PaperBoyCoverResponse

class FakeEPaperViewModel(
    withNetworkAvailabilityStatus: Boolean = true,
    private val shouldFetchArchiveThrowError: Boolean = false
) : EPaperViewModel(
    FakeEPaperSharedPreference(),
    MutableStateFlow(withNetworkAvailabilityStatus)
) {

    /**
     * The count rises only when a fetch proceeds. A call that throws leaves both this and
     * lastFetchArchivePub unchanged.
     */
    var fetchArchiveCount = 0
    var lastFetchArchivePub: Publication? = null
    override suspend fun fetchArchives(pub: Publication, isOnRefresh: Boolean) {
        if (shouldFetchArchiveThrowError) {
            throw IllegalArgumentException("Error fetching archives")
        }
        fetchArchiveCount += 1
        lastFetchArchivePub = pub
        // Records first and then delegates, so the base fetch still runs.
        super.fetchArchives(pub, isOnRefresh)
    }

    var lastPaperBoyResponse: PaperBoyCoverResponse? = null
    /**
     * Only stores the error. The base error handling is skipped because super is not called.
     */
    override fun handleFetchArchivesError(response: PaperBoyCoverResponse.Error, isOnRefresh: Boolean) {
        lastPaperBoyResponse = response
    }
}
