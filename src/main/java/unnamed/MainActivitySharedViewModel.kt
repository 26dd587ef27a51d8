package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import sg.com.selsadex.app.domains.SingleLiveEvent

/**
 * Shared by the main screen and the home pages: reselecting the home tab or a section tab asks
 * for that feed to be refreshed, and the request is delivered once.
 */
class MainActivitySharedViewModel : ViewModel() {

    private val sectionFeedRefresh = SingleLiveEvent<String>()

    val sectionFeedRefreshRequest: LiveData<String> = sectionFeedRefresh

    fun requestSectionFeedRefresh(sectionName: String) {
        sectionFeedRefresh.value = sectionName
    }
}
