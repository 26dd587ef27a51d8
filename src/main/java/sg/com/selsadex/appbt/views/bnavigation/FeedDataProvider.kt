package sg.com.selsadex.appbt.views.bnavigation

import sg.com.selsadex.appbt.views.feed.models.ArticleInfo
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.network.CardItem

/**
 * The feed a screen's view model holds, by position, and its articles in order for the article
 * screen to page through.
 */
interface FeedDataProvider {
    fun getFeedData(parentPosition: Int): FeedData?
    fun getCardItem(parentPosition: Int, childPosition: Int): CardItem?
    fun getArticles(): List<ArticleInfo>
}
