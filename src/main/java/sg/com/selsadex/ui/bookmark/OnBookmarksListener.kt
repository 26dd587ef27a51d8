/*
 * Callback for a bookmark tap; childPosition defaults to zero.
 */
package sg.com.selsadex.ui.bookmark

interface OnBookmarksListener {
    fun onBookmarkClick(parentPosition: Int, childPosition: Int = 0)
}
