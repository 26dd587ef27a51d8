/*
 * Declares a store of bookmark feed data that is read by position; childPosition defaults to 0.
 */
package sg.com.selsadex.appbt.views.bookmarks.model

import sg.com.selsadex.appbt.views.feed.models.ArticleInfo
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.network.CardItem

interface BookmarkDataStore {
    fun getCardItem(parentPosition: Int, childPosition: Int = 0): CardItem?
    fun update(feedDataList: List<FeedData>)
    fun getArticles(): List<ArticleInfo>
    fun findData(parentPosition: Int, childPosition: Int = 0): FeedData?
}
