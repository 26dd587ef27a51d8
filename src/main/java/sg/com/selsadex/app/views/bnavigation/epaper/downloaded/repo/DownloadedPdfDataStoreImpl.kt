/*
 * Keeps the downloaded issues in memory: update replaces the list, remove filters it, and getData
 * reads from it by index.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.downloaded.repo

import androidx.compose.runtime.internal.StabilityInferred
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.model.DownloadedPdfData

@StabilityInferred(parameters = 0)
class DownloadedPdfDataStoreImpl : DownloadedPdfDataStore {

    private var dataList = listOf<DownloadedPdfData>()
    override fun getData(position: Int): DownloadedPdfData {
        // Throws for any position outside the list, which means every position before update is
        // first called.
        return dataList[position]
    }

    override fun remove(data: DownloadedPdfData): List<DownloadedPdfData> {
        val list = arrayListOf<DownloadedPdfData>()
        dataList.forEach {
            // Matches on date and publication only, so every entry with that pair is dropped.
            if(!(it.date == data.date && it.publication == data.publication)) {
                list.add(it)
            }
        }
        dataList = list
        return dataList
    }

    override fun update(list: List<DownloadedPdfData>) {
        this.dataList = list
    }
}
