/*
 * Contract for reporting three analytic events: more-content clicks, article shares and carousel
 * swipes.
 */
package sg.com.selsadex.appbt.domains.listeners

import sg.com.selsadex.platformdata.models.network.ArticleData

interface OnAnalyticClickedListener {
    fun sendMoreContentClicked(clickCategory: String, position: Int)
    fun sendShare(articleData: ArticleData)
    fun sendCarouselSwiped(position: Int)
}
