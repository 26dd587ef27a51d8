/*
 * Reports the position of the thumbnail image the user clicked.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail.listeners

interface OnThumbnailClickListener {

    fun imageClicked(position: Int)

}
