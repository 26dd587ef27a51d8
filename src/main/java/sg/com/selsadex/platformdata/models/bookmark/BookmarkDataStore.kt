/*
 * Declares a store that receives feed data through update, then answers lookups by position and
 * lists articles.
 */
package sg.com.selsadex.platformdata.models.bookmark

import sg.com.selsadex.platformdata.models.articles.ArticleInfo
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.network.CardItem

interface BookmarkDataStore {
    fun update(feedDataList: List<FeedData>)
    /**
     * The nullable result lets callers handle a position that has no feed data.
     */
    fun findData(feedDataPosition: Int): FeedData?
    fun getCardItem(feedDataPosition: Int, cardItemPosition: Int = 0): CardItem?
    fun getArticles(): List<ArticleInfo>
}
