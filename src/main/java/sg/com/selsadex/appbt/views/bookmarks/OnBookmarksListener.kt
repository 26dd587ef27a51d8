package sg.com.selsadex.appbt.views.bookmarks

/**
 *  Interface [OnBookmarksListener] to dispatch bookmark click events
 * */
interface OnBookmarksListener {
    /**
     * Callers with no child index get childPosition 0.
     */
    fun onBookmarkClick(parentPosition: Int, childPosition: Int = 0)
}
