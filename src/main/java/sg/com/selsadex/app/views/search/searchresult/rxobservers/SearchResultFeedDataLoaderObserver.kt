/*
 * Drives search-result state from one feed load: Loading on subscribe, Error on failure, and on
 * success a list built from the whole feedDataStore contents rather than only the page just
 * received. Each callback also runs the parent observer's handling; on success that runs first,
 * and the store is read after it. When no further page is reported, the list ends with an
 * end-of-feed card.
 */
package sg.com.selsadex.app.views.search.searchresult.rxobservers

import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.Disposable
import sg.com.selsadex.appbt.domains.enums.CardColumnSpan
import sg.com.selsadex.app.views.feed.models.FeedDataStore
import sg.com.selsadex.app.views.search.observers.SearchFeedDataLoaderObserver
import sg.com.selsadex.appbt.views.search.searchresult.SearchResultAction
import sg.com.selsadex.platformdata.enums.feed.CardType
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.feed.FeedComponentData
import sg.com.selsadex.platformdata.models.feed.FeedData

class SearchResultFeedDataLoaderObserver(
    private val liveData: MutableLiveData<SearchResultAction>,
    private val feedDataStore: FeedDataStore
) : SearchFeedDataLoaderObserver(feedDataStore) {

    override fun onSubscribe(d: Disposable) {
        liveData.value = SearchResultAction.Loading

        super.onSubscribe(d)
    }

    override fun onSuccess(feedComponentData: FeedComponentData) {
        super.onSuccess(feedComponentData)

        val currentData = this.feedDataStore.getData()
        // Elvis binds tighter than the comparison, so a null pagination or null next counts as 0.
        // For example, next 2 keeps the pagination for the following request, while 0 or null
        // takes the final-page branch.
        val newData = if (feedComponentData.pagination?.next ?: 0 > 0) {
            val feedList = currentData.toMutableList()

            FeedComponentData(
                feedList = feedList,
                pagination = feedComponentData.pagination
            )
        } else {
            val feedList = currentData.toMutableList()

            // Terminate the list with an end-of-feed card when no more pages follow
            if (feedList.isNotEmpty() && feedList.last().type != CardType.END_OF_FEED) {
                // The check above stops a second end card when the store already ends with one,
                // and adds none to an empty result.
                val newCardPlaceholder = listOf(
                    CardData(columnSpan = CardColumnSpan.FULL_WIDTH.toInt())
                )
                val newFeedData = FeedData(type = CardType.END_OF_FEED, listData = newCardPlaceholder)
                feedList.add(newFeedData)
            }

            FeedComponentData(
                feedList = feedList
            )
        }

        liveData.value = SearchResultAction.LoadSuccess(
            feedComponentData = newData
        )
    }

    override fun onError(ex: Throwable) {
        liveData.value = SearchResultAction.Error(
            ex = ex
        )

        super.onError(ex)
    }
}
