/*
 * Callback contract reporting a tap on the gift-article icon, along with the article's URL.
 */
package sg.com.selsadex.app.views.details.listeners

interface GiftArticleIconClickListener {

    fun onClick(articleUrl: String)

}
