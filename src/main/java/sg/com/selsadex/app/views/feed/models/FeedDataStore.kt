/*
 * Contract for the feed's in-memory model: pages come in through update, banner, ticker and widget
 * cards are inserted or cleared separately, and views read back merged rows, single cards, paging
 * state and article infos.
 */
package sg.com.selsadex.app.views.feed.models

import sg.com.selsadex.composescreen.card.model.ArticleData
import sg.com.selsadex.platformdata.models.articles.ArticleInfo
import sg.com.selsadex.platformdata.models.feed.FeedComponentData
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.network.CardItem
import sg.com.selsadex.platformdata.models.network.Pagination

interface FeedDataStore {

    fun update(feedComponentData: FeedComponentData)

    fun insertMobileBanners(feedData: FeedData)
    fun clearMobileBanners()
    fun insertNewsTicker(feedData: FeedData)
    fun clearNewsTicker()
    fun insertRemoteWidgetCard(feedData: FeedData)

    /**
     * Finds a card by its article's id rather than by position.
     */
    fun getCardItem(article: ArticleData): CardItem?
    fun getCardItem(parentPosition: Int, childPosition: Int = 0): CardItem?
    fun getFeedData(parentPosition: Int): FeedData?

    fun getData(): List<FeedData>
    fun getPagination(): Pagination?

    fun clearData()
    fun getArticleInfoList(): List<ArticleInfo>
}
