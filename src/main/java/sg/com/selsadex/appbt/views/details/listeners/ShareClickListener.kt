/*
 * Click callback that receives only the id of the article to share.
 */
package sg.com.selsadex.appbt.views.details.listeners

interface ShareClickListener {
    fun onClick(articleId: String)
}
