/*
 * Bridges feed-loading callbacks to a LiveData of HomeAction. Each emitted FeedComponentData or
 * error first goes through a subclass hook, is posted as a success or error action, and is then
 * handed to the parent observer.
 */
package sg.com.selsadex.app.views.bnavigation.home.rxobservers

import androidx.lifecycle.MutableLiveData
import sg.com.selsadex.app.views.bnavigation.home.HomeAction
import sg.com.selsadex.app.views.feed.FeedDataLoaderObserver
import sg.com.selsadex.app.views.feed.models.FeedDataStore
import sg.com.selsadex.platformdata.models.feed.FeedComponentData

abstract class BaseHomeFeedDataLoaderObserver(
    private val liveData: MutableLiveData<HomeAction>,
    private val feedDataStore: FeedDataStore
) : FeedDataLoaderObserver(
    feedDataStore
) {

    override fun onNext(feedComponentData: FeedComponentData) {
        // Assigning value directly requires this callback to run on the main thread. The action is
        // posted before the parent's own handling runs.
        liveData.value = HomeAction.LoadFeedSuccess(handleNext(feedComponentData))
        super.onNext(feedComponentData)
    }

    override fun onError(ex: Throwable) {
        liveData.value = HomeAction.LoadFeedError(handleError(ex))
        super.onError(ex)
    }

    abstract fun handleNext(data: FeedComponentData): FeedComponentData

    abstract fun handleError(ex: Throwable): Throwable

}
