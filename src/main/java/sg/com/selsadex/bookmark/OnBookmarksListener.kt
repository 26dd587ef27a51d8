/*
 * Callback for a bookmark tap; childPosition defaults to 0.
 */
package sg.com.selsadex.bookmark

interface OnBookmarksListener {
    fun onBookmarkClick(
        parentPosition: Int,
        childPosition: Int = 0
    )
}
