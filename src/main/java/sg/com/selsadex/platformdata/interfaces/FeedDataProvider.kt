/*
 * Contract for looking up feed entries, cards and articles by list position; the feed and card
 * lookups may return null.
 */
package sg.com.selsadex.platformdata.interfaces

import sg.com.selsadex.platformdata.models.articles.ArticleInfo
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.network.CardItem

interface FeedDataProvider {
    fun getFeedData(parentPosition: Int): FeedData?
    fun getCardItem(parentPosition: Int, childPosition: Int = 0): CardItem?
    fun getArticles(): List<ArticleInfo>
}
