/*
 * Concrete home-feed observer that posts a new empty FeedComponentData on every success and passes
 * errors through unchanged.
 */
package sg.com.selsadex.app.views.bnavigation.home.rxobservers

import androidx.lifecycle.MutableLiveData
import sg.com.selsadex.app.views.bnavigation.home.HomeAction
import sg.com.selsadex.app.views.feed.models.FeedDataStore
import sg.com.selsadex.platformdata.models.feed.FeedComponentData

class HomeFeedDataLoaderObserver(
    liveData: MutableLiveData<HomeAction>,
    private val feedDataStore: FeedDataStore
) : BaseHomeFeedDataLoaderObserver(
    liveData,
    feedDataStore
) {
    /**
     * Only the LiveData action gets the empty instance. The loaded data still reaches the parent
     * through super.onNext.
     */
    override fun handleNext(data: FeedComponentData) = FeedComponentData()

    override fun handleError(ex: Throwable) = ex
}
