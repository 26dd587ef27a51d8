/*
 * Callback through which a view reports a back press to its owner.
 */
package sg.com.selsadex.appbt.views.bookmarks

interface OnViewListener {
    fun backPressed()
}
