/*
 * Keeps an in-memory list of feed data that update replaces as a whole, and that the other methods
 * read by position.
 */
package sg.com.selsadex.appbt.views.bookmarks.model

import sg.com.selsadex.appbt.views.feed.models.ArticleInfo
import sg.com.selsadex.appbt.views.feed.models.toArticleInfo
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.network.CardItem

class BookmarkDataStoreImpl : BookmarkDataStore {

    private val feedData = mutableListOf<FeedData>()

    override fun findData(parentPosition: Int, childPosition: Int): FeedData? {
        if (parentPosition < feedData.size) {
            return feedData[parentPosition]
        }
        return null
    }

    override fun getArticles(): List<ArticleInfo> {
        // Uses only each entry's first list item and drops entries where that item has no
        // articleData.
        return feedData.mapNotNull {
            it.listItems[0].articleData?.toArticleInfo()
        }.toList()
    }

    override fun getCardItem(parentPosition: Int, childPosition: Int): CardItem? {
        // getOrNull at both levels turns any out-of-range index into null.
        return feedData.getOrNull(parentPosition)?.listItems?.getOrNull(childPosition)
    }

    override fun update(feedDataList: List<FeedData>) {
        feedData.clear()
        feedData.addAll(feedDataList)
    }
}
