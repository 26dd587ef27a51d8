/*
 * Callback receiving the id of the article whose share control was clicked.
 */
package sg.com.selsadex.app.views.details.listeners

interface ShareClickListener {
    fun onClick(articleId: String)
}
