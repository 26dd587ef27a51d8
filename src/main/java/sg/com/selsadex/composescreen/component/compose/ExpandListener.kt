/*
 * Callback that collapsed content calls to switch over to expanded.
 */
package sg.com.selsadex.composescreen.component.compose

fun interface ExpandListener {
    fun onExpand()
}
