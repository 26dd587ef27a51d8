/*
 * Implements the analytics listener by forwarding each event straight to ArticleAnalyticManager,
 * so callers depend only on the interface; clicks and swipes pass their arguments unchanged.
 */
package sg.com.selsadex.appbt.domains.listeners

import sg.com.selsadex.appbt.domains.analytic.ArticleAnalyticManager
import sg.com.selsadex.platformdata.models.network.ArticleData

class OnAnalyticClickedListenerImpl(private val articleAnalyticManager: ArticleAnalyticManager) : OnAnalyticClickedListener {
    override fun sendMoreContentClicked(clickCategory: String, position: Int) {
        articleAnalyticManager.sendMoreContentClicked(clickCategory, position)
    }

    override fun sendShare(articleData: ArticleData) {
        // Only the article's title and id reach the manager, not the whole ArticleData.
        articleAnalyticManager.sendShare(articleData.title, articleData.id)
    }

    override fun sendCarouselSwiped(position: Int) {
        articleAnalyticManager.sendCarouselSwiped(position)
    }
}
