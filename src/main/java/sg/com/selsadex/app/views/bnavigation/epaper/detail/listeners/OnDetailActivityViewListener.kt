/*
 * Detail screen events: page or thumbnail chosen, search query, share-mode toggled, back pressed.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail.listeners

interface OnDetailActivityViewListener {

    fun pageSelected(position: Int)

    fun searchQuery(query: String)

    fun shareMode(shareMode: Boolean)

    fun thumbnailSelected(position: Int)

    fun backPressed()
}
