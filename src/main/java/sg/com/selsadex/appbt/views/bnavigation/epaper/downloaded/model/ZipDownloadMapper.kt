/*
 * Converts ZipDownload records into DownloadedPdfData one to one, copying date and publication and
 * asking the Koin-injected EpaperUseCase for the display date; type and header image keep their
 * defaults.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.downloaded.model

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import sg.com.selsadex.appbt.views.bnavigation.epaper.detail.usecases.EpaperUseCase
import sg.com.selsadex.dalvovik.models.ZipDownload

class ZipDownloadMapper : KoinComponent {
    /**
     * Resolved lazily, so the use case is fetched from Koin only when the first non-empty list is
     * mapped.
     */
    val epaperUseCase: Lazy<EpaperUseCase> = inject()

    fun toDownloadedPdfData(pageDownloadList: List<ZipDownload>): List<DownloadedPdfData> {
        return pageDownloadList.map { page ->
            DownloadedPdfData(date = page.date,
                displayDate = epaperUseCase.value.getMainCoverDate(page.date),
                publication = page.publication)
        }
    }
}
