/*
 * Declares a single callback for toggling a gallery's image-only mode.
 */
package sg.com.selsadex.app.views.gallery.listeners

interface GalleryActivityListener {
    fun toggleImageOnlyMode()
}
