package sg.com.selsadex.platform.android.uikit.component

/**
 * Listener for when the container is expanded
 */
interface ExpandListener {
    /** Called when the container is expanded */
    fun onExpand()
}
