/*
 * Single callback for requesting deletion of the item at an index.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.downloaded.viewmodel

interface DownloadedPdfDataProvider {
    fun onDelete(position: Int)
}
