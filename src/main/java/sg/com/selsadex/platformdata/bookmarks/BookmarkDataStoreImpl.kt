/*
 * Holds an in-memory snapshot of bookmarked feed data that update replaces wholesale, and lets
 * callers look up sections, card items and article info by position against that snapshot.
 */
package sg.com.selsadex.platformdata.bookmarks

import sg.com.selsadex.platformdata.models.articles.ArticleInfo
import sg.com.selsadex.platformdata.models.articles.toArticleInfo
import sg.com.selsadex.platformdata.models.bookmark.BookmarkDataStore
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.network.CardItem

class BookmarkDataStoreImpl : BookmarkDataStore {

    private val feedDataItems: MutableList<FeedData> = mutableListOf()

    /**
     * Returns null for any out-of-range position instead of throwing.
     */
    override fun findData(feedDataPosition: Int): FeedData? {
        return feedDataItems.getOrNull(feedDataPosition)
    }

    override fun getCardItem(feedDataPosition: Int, cardItemPosition: Int): CardItem? {
        return feedDataItems.getOrNull(feedDataPosition)?.listItems?.getOrNull(cardItemPosition)
    }

    override fun getArticles(): List<ArticleInfo> {
        // Flattens every section's card items and skips cards without article data; toArticleInfo
        // can drop further entries by returning null.
        val articles = feedDataItems.map { it.listItems }.flatten().mapNotNull { it.articleData }
        return articles.mapNotNull { it.toArticleInfo() }
    }

    override fun update(feedDataList: List<FeedData>) {
        feedDataItems.clear()
        feedDataItems.addAll(feedDataList)
    }
}
