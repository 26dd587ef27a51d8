/*
 * Single callback through which a caller asks for the article details to be refreshed.
 */
package sg.com.selsadex.app.views.details.fragments.listeners

interface ArticleDetailsFragmentCallback {
    fun refreshArticleDetails()
}
