package sg.com.selsadex.appbt.views.bookmarks

/**
 *  Interface [OnBookmarksListener] to dispatch bookmark click events
 * */
interface OnBookmarksListener : sg.com.selsadex.bookmark.OnBookmarksListener {
    /**
     * Callers with no child index get childPosition 0.
     */
    override fun onBookmarkClick(parentPosition: Int, childPosition: Int)
}
