/*
 * Contract for reporting article carousel swipes, more-content clicks and shares to analytics.
 */
package sg.com.selsadex.appbt.domains.analytic

interface ArticleAnalyticManager {
    fun sendCarouselSwiped(position: Int)
    fun sendMoreContentClicked(clickCategory: String, position: Int)
    fun sendShare(title: String, articleId: String)
}
