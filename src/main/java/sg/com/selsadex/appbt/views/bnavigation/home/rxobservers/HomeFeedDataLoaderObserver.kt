package sg.com.selsadex.appbt.views.bnavigation.home.rxobservers

import androidx.lifecycle.MutableLiveData
import sg.com.selsadex.appbt.views.bnavigation.home.HomeAction
import sg.com.selsadex.appbt.views.feed.FeedDataLoaderObserver
import sg.com.selsadex.appbt.views.feed.models.FeedDataStore
import sg.com.selsadex.platformdata.models.feed.FeedComponentData

/**
 * The home feed's loads: each page is stored, then posted as LoadFeedSuccess; a failure is posted as LoadFeedError.
 * Results arrive on the main thread, where LiveData values are set.
 */
class HomeFeedDataLoaderObserver(
    private val liveData: MutableLiveData<HomeAction>,
    feedDataStore: FeedDataStore
) : FeedDataLoaderObserver(feedDataStore) {

    override fun onNext(feedComponentData: FeedComponentData) {
        super.onNext(feedComponentData)
        liveData.value = HomeAction.LoadFeedSuccess(feedComponentData)
    }

    override fun onError(ex: Throwable) {
        liveData.value = HomeAction.LoadFeedError(ex)
        super.onError(ex)
    }
}
