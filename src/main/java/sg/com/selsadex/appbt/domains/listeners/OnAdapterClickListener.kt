/*
 * Callback that reports a click by the clicked item's adapter position.
 */
package sg.com.selsadex.appbt.domains.listeners

interface OnAdapterClickListener {
    fun clicked(position: Int)
}
