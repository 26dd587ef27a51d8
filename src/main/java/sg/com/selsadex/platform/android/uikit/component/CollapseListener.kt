/*
 * Declares a single callback that implementers use to react to collapse.
 */
package sg.com.selsadex.platform.android.uikit.component

interface CollapseListener {
    fun onCollapse()
}
