/*
 * Loading and counting downloaded issues are suspending calls, while delete reports its outcome
 * through an Rx observer instead of returning.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.downloaded.repo

import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.model.DownloadedPdfData
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.rxobservers.DownloadedPdfRepoDeleteObserver

interface DownloadedPdfRepo {
    suspend fun load(): List<DownloadedPdfData>
    fun delete(publication: String, date: String, observer: DownloadedPdfRepoDeleteObserver)
    suspend fun pdfCount(): Int
}
