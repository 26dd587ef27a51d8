/*
 * Maps each ZipDownload one-to-one into a DownloadedPdfData, keeping list order.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.downloaded.model

import org.koin.core.component.KoinComponent
import sg.com.selsadex.appbt.utils.ZBDateUtil
import sg.com.selsadex.dalvovik.models.ZipDownload

class ZipDownloadMapper : KoinComponent {
    fun toDownloadedPdfData(pageDownloadList: List<ZipDownload>): List<DownloadedPdfData> =
        pageDownloadList.map {
            // Only date, displayDate and publication are set; type, headerImageResource and
            // issueId keep their defaults, so mapped items carry an empty issueId.
            DownloadedPdfData(
                date = it.date,
                displayDate = ZBDateUtil.parseDateToChineseDate(it.date),
                publication = it.publication,
            )
        }
}
