/*
 * Mirrors each step of a search load onto the action LiveData. It posts Loading when a
 * subscription starts, and Error on failure before the parent handles the error. On success the
 * parent runs first so the store is updated, and only then is LoadSuccess posted.
 */
package sg.com.selsadex.appbt.views.search.searchresult.rxobservers

import androidx.lifecycle.MutableLiveData

import io.reactivex.disposables.Disposable

import sg.com.selsadex.app.views.feed.models.FeedDataStore
import sg.com.selsadex.app.views.search.observers.SearchFeedDataLoaderObserver
import sg.com.selsadex.appbt.views.search.searchresult.SearchResultAction
import sg.com.selsadex.platformdata.models.feed.FeedComponentData
import sg.com.selsadex.platformdata.models.feed.FeedData

class SearchResultFeedDataLoaderObserver(private val liveData: MutableLiveData<SearchResultAction>, private val feedDataStore: FeedDataStore) : SearchFeedDataLoaderObserver(feedDataStore) {
    override fun onError(e: Throwable) {
        liveData.value = SearchResultAction.Error(e)
        super.onError(e)
    }

    override fun onSubscribe(d: Disposable) {
        liveData.value = SearchResultAction.Loading
        super.onSubscribe(d)
    }

    override fun onSuccess(feedComponentData: FeedComponentData) {
        super.onSuccess(feedComponentData)
        // The posted list is a copy of everything the store holds after the parent's update,
        // paired with this response's pagination.
        val list = mutableListOf<FeedData>()
        list.addAll(feedDataStore.getData())
        val returnedFeedData = FeedComponentData(list, feedComponentData.pagination)
        liveData.value = SearchResultAction.LoadSuccess(returnedFeedData)
    }
}
