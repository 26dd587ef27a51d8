/*
 * Reports the new checked state together with the affected article's id.
 */
package sg.com.selsadex.app.views.details.listeners

interface BookmarkClickListener {
    fun onClick(isChecked: Boolean, articleId: String)
}
