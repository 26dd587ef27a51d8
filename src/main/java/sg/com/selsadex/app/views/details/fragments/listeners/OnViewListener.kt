/*
 * Events from the article details screen: two scroll-end signals, a banner click, three author
 * actions and feedback.
 */
package sg.com.selsadex.app.views.details.fragments.listeners

import sg.com.selsadex.platformdata.models.network.Author

interface OnViewListener {
    fun endOfArticlePage()
    fun endOfArticleNativeBody()
    fun articlePageBottomBannerClicked(clickUrl: String)
    fun authorClicked(author: Author)
    fun twitterClicked(author: Author)
    fun emailClicked(author: Author)
    fun feedbackClicked()
}
