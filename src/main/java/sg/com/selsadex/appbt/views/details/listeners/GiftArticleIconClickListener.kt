/*
 * A single callback for a gift article icon tap, receiving the article's URL.
 */
package sg.com.selsadex.appbt.views.details.listeners

interface GiftArticleIconClickListener {
    fun onClick(articleUrl: String)
}
