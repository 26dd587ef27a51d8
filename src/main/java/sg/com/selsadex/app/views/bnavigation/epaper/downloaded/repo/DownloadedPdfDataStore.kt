/*
 * Holds downloaded issues so they can be looked up by position, removed by issue or replaced
 * wholesale.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.downloaded.repo

import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.model.DownloadedPdfData

interface DownloadedPdfDataStore {
    fun getData(position: Int): DownloadedPdfData
    fun remove(data: DownloadedPdfData): List<DownloadedPdfData>
    fun update(list: List<DownloadedPdfData>)
}
