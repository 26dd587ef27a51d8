/*
 * Functional interface reporting a clicked position, so a lambda can implement it.
 */
package sg.com.selsadex.app.domains.listeners

fun interface OnAdapterClickListener {
    fun clicked(position: Int)
}
