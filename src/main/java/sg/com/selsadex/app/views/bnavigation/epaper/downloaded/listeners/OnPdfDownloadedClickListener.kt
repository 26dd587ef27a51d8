/*
 * Callback contract for deleting a downloaded item, giving the implementer both its list position
 * and its data.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.downloaded.listeners

import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.model.DownloadedPdfData

interface OnPdfDownloadedClickListener {
    fun onDelete(
        position: Int,
        downloadedPdfData: DownloadedPdfData,
    )
}
