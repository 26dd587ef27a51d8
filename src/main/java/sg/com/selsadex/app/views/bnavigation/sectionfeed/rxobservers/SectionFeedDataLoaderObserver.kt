/*
 * Receives each FeedComponentData page after the parent FeedDataLoaderObserver's onNext has run,
 * reads the accumulated list from the shared FeedDataStore, and posts that list to the LiveData as
 * LoadFeedSuccess. When a page signals the end of the feed, one END_OF_FEED card is appended and
 * the list is written back to the store, so later pages see it. The end decision depends on the
 * page's emptiness, its pagination next value, the section name and isBffEndpoint. The owner must
 * therefore set the three mutable fields before pages arrive. Errors are posted as
 * SectionFeedAction.Error.
 */
package sg.com.selsadex.app.views.bnavigation.sectionfeed.rxobservers

import androidx.lifecycle.MutableLiveData
import sg.com.selsadex.appbt.domains.enums.CardColumnSpan
import sg.com.selsadex.app.views.bnavigation.sectionfeed.SectionFeedAction
import sg.com.selsadex.app.views.feed.FeedDataLoaderObserver
import sg.com.selsadex.app.views.feed.models.FeedDataStore
import sg.com.selsadex.platformdata.enums.feed.CardType
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.feed.FeedComponentData
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.network.Pagination
import timber.log.Timber

class SectionFeedDataLoaderObserver(
    private val liveData: MutableLiveData<SectionFeedAction>,
    private val feedDataStore: FeedDataStore
) : FeedDataLoaderObserver(feedDataStore) {

    /**
     * Changes how empty pages and null pagination are treated in shouldAddEndOfFeedCard; when
     * true, several of those cases leave the end card out.
     */
    var isBffEndpoint = false
    /**
     * Stored as sectionFeedType on the END_OF_FEED card and sent with every LoadFeedSuccess.
     */
    var currentSectionFeed = ""
    /**
     * Compared against two fixed home titles when pagination next is 0.
     */
    var currentSectionName = ""

    override fun onNext(feedComponentData: FeedComponentData) {
        // The parent runs before the store is read below, so newList reflects whatever the parent
        // did with this page.
        super.onNext(feedComponentData)
        val newList = feedDataStore.getData().toMutableList()
        val pagination = feedComponentData.pagination

        // This is false when the accumulated list already ends with an END_OF_FEED card, which
        // keeps repeated final or empty pages from stacking a second one; an empty list counts as
        // needing one.
        val needsEndOfFeed = newList.isEmpty() || newList.last().type != CardType.END_OF_FEED

        if (needsEndOfFeed && shouldAddEndOfFeedCard(feedComponentData, pagination, newList)) {
            Timber.d(">>> onNext - Adding END_OF_FEED to accumulated data")

            // Add END_OF_FEED only if not already in the list
            if (newList.isEmpty() || newList.last().type != CardType.END_OF_FEED) {
                // The end card holds a single full-width CardData, so it spans a whole grid row.
                newList.add(
                    FeedData(
                        sectionFeedType = currentSectionFeed,
                        type = CardType.END_OF_FEED,
                        listData = listOf(
                            CardData(
                                columnSpan = CardColumnSpan.FULL_WIDTH.toInt()
                            )
                        )
                    )
                )
                Timber.d(">>> appendEndOfFeedItem - Added END_OF_FEED to list, new size: ${newList.size}")
            }

            // The list is written back with the store's own pagination rather than this page's, so
            // the end card stays in the store for the next onNext.
            feedDataStore.update(
                FeedComponentData(
                    feedList = newList.toMutableList(),
                    pagination = feedDataStore.getPagination()
                )
            )

            // Both branches use setValue, which LiveData only allows on the main thread, so pages
            // must be delivered there.
            liveData.value = SectionFeedAction.LoadFeedSuccess(
                currentSectionFeed,
                newList
            )
        } else {
            if (!needsEndOfFeed) {
                Timber.d(">>> shouldAddEndOfFeedCard - END_OF_FEED already exists")
            }
            Timber.d(">>> onNext data.size ${newList.size}")
            liveData.value = SectionFeedAction.LoadFeedSuccess(
                currentSectionFeed,
                newList
            )
        }
    }

    /**
     * An empty page gives true, except on a BFF endpoint with nothing accumulated. Pagination next
     * -1 gives true. Next 0 gives false for the two home titles or a BFF endpoint, and true
     * otherwise. Any other next value gives false. Null pagination gives false for BFF and true
     * otherwise. Example: a non-BFF section whose page is non-empty with next 0 returns true,
     * while the same page with next 2 returns false.
     */
    private fun shouldAddEndOfFeedCard(
        data: FeedComponentData,
        pagination: Pagination?,
        newList: MutableList<FeedData>
    ): Boolean {
        // An empty page is checked before pagination, so its pagination value is never consulted.
        if (data.feedList.isEmpty()) {
            Timber.d(">>> shouldAddEndOfFeedCard - empty list")
            if (isBffEndpoint) {
                if (newList.isEmpty()) {
                    // For BFF endpoints, if this is a new instance and the response is empty, don't add END_OF_FEED
                    Timber.d(">>> shouldAddEndOfFeedCard - BFF initial load, should not add END_OF_FEED")
                    return false
                } else {
                    // For BFF endpoints, if this is a subsequent request and the response is empty, add END_OF_FEED
                    Timber.d(">>> shouldAddEndOfFeedCard - BFF load more request, should add END_OF_FEED")
                }
            } else {    // Non-BFF endpoints: add END_OF_FEED for empty lists
                Timber.d(">>> shouldAddEndOfFeedCard - non-BFF endpoint, should add END_OF_FEED")
            }
        } else if (pagination != null) {
            Timber.d(">>> shouldAddEndOfFeedCard - Pagination $pagination")
            // Special handling for Pagination next = 0 and next = -1
            when (pagination.next) {
                -1 -> {
                    Timber.d(">>> shouldAddEndOfFeedCard - Pagination -1 - should add END_OF_FEED")
                    return true
                }

                0 -> {
                    if (currentSectionName == "首页" || currentSectionName == "首頁") {
                        Timber.d(">>> shouldAddEndOfFeedCard - Pagination 0 - home page, no END_OF_FEED")
                        return false
                    } else if (this.isBffEndpoint) {
                        Timber.d(">>> shouldAddEndOfFeedCard - Pagination 0 - bff endpoint")
                        Timber.d(">>> shouldAddEndOfFeedCard - Pagination 0 - bff endpoint, should not add END_OF_FEED (handled in ViewModel)")
                        return false
                    } else {
                        Timber.d(">>> shouldAddEndOfFeedCard - Pagination 0 - others, should add END_OF_FEED")
                    }
                }

                else -> {
                    // Any other pagination value - don't add at trigger point
                    Timber.d(">>> shouldAddEndOfFeedCard - Pagination else - Normal pagination, should not add END_OF_FEED")
                    return false
                }
            }
        } else {
            Timber.d(">>> shouldAddEndOfFeedCard - pagination is null")
            if (this.isBffEndpoint) {
                Timber.d(">>> shouldAddEndOfFeedCard - pagination is null - bff endpoint, should not add END_OF_FEED (handled in ViewModel)")
                return false
            } else {
                Timber.d(">>> shouldAddEndOfFeedCard - pagination is null - non-BFF endpoint, should add END_OF_FEED")
            }
        }

        return true

    }

    /**
     * Told of each page that a full-path load brings, with the page it asked for, before the page reaches onNext.
     */
    fun loadFeedSuccessListener(feed: FeedComponentData, pagination: Pagination?, page: String) {
        // This only logs; it changes neither the store nor the LiveData.
        Timber.d(">>> loadFeedSuccessListener page $page: ${feed.feedList.size} rows, next ${pagination?.next}")
    }

    override fun onError(ex: Throwable) {
        // The error reaches observers before the parent's onError runs.
        liveData.value = SectionFeedAction.Error(ex)
        super.onError(ex)
    }

}
