package sg.com.selsadex.app.views.details.listeners

/**
 * Listener to interface the components needed when mini player visibility changes.
 * The article details view uses it to adjust its bottom space so that its content
 * is not hidden by the mini player.
 */
interface ArticleDetailPlayerVisibilityListener {
    /**
     * True when the mini player is showing, false when it hides.
     */
    fun adjustBottomSpace(isMiniPlayerVisible: Boolean)
}
