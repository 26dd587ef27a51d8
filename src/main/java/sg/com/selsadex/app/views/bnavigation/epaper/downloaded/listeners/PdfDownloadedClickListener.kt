/*
 * Handles delete clicks by passing the clicked downloaded item to the view model's delete method.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.downloaded.listeners

import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.model.DownloadedPdfData
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.viewmodel.DownloadedPdfViewModel

class PdfDownloadedClickListener(
    private val viewModel: DownloadedPdfViewModel,
) : OnPdfDownloadedClickListener {
    override fun onDelete(
        position: Int,
        downloadedPdfData: DownloadedPdfData,
    ) {
        // Only the data object reaches the view model; the position argument is ignored here.
        viewModel.delete(downloadedPdfData)
    }
}
