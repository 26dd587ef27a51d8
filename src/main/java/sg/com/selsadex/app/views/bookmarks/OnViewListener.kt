/*
 * Callback a view uses to report that back was pressed.
 */
package sg.com.selsadex.app.views.bookmarks

interface OnViewListener {
    fun backPressed()
}
