/*
 * Converts a PaperBoyIssueItem into a DownloadedPdfData, turning each null source string into an
 * empty string; headerImageResource keeps its default of 0.
 */
@file:JvmName("DownloadedPdfDataKt")

package sg.com.selsadex.app.views.bnavigation.epaper.downloaded.model

import sg.com.selsadex.appbt.utils.ZBDateUtil
import sg.com.selsadex.platform.android.epaper.data.PaperBoyIssueItem
import sg.com.selsadex.appbt.views.bnavigation.epaper.downloaded.model.DownloadedAdapterType

fun PaperBoyIssueItem.toDownloadedPdfData(): DownloadedPdfData =
    DownloadedPdfData(
        date = date.orEmpty(),
        displayDate = date?.let { ZBDateUtil.parseDateToChineseDate(it) }.orEmpty(),
        publication = publicationName.orEmpty(),
        type = DownloadedAdapterType.DEFAULT,
        issueId = issueId.orEmpty(),
    )
