/*
 * Declares how feed rows are stored and queried: positional lookups of rows and their card items,
 * lookup of a card by article, the pagination of the latest update, and calls that reset the rows,
 * extend them with a page or insert a widget row.
 */
package sg.com.selsadex.appbt.views.feed.models

import sg.com.selsadex.composescreen.card.model.ArticleData
import sg.com.selsadex.platformdata.models.feed.FeedComponentData
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.network.CardItem
import sg.com.selsadex.platformdata.models.network.Pagination

/**
 * An abstraction to store and manage Feed data.
 */
interface FeedDataStore {

    val data: List<FeedData>
    val articleInfoList: List<ArticleInfo>

    /**
     * the pagination information of the latest update
     */
    val pagination: Pagination?

    fun clearData()

    fun getFeedData(parentPosition: Int): FeedData?

    fun getCardItem(parentPosition: Int, childPosition: Int = 0): CardItem?

    fun getCardItem(article: ArticleData): CardItem?

    fun insertRemoteWidgetCard(feedData: FeedData)

    /**
     * Takes a whole FeedComponentData, which carries its own pagination, so pages and rows arrive
     * together.
     */
    fun update(feedComponentData: FeedComponentData)
}
