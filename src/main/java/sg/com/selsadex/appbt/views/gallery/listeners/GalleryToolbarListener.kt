/*
 * Callback contract with two no-argument hooks for the toolbar's share and close actions.
 */
package sg.com.selsadex.appbt.views.gallery.listeners

interface GalleryToolbarListener {
    fun onShareClicked()
    fun onCloseClicked()
}
