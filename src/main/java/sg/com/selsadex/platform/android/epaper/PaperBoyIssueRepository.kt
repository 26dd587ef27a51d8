/*
 * Declares the operations on locally stored issues: listing downloaded ones overall or per
 * publication, suspending, deleting and opening issues, and checking download state for one date
 * or several dates of a publication.
 */
package sg.com.selsadex.platform.android.epaper

import android.content.Context
import sg.com.selsadex.platform.android.epaper.data.PaperBoyIssueItem
import sg.com.selsadex.platform.android.epaper.data.Publication
import java.text.ParseException
import java.util.Date

interface PaperBoyIssueRepository {

    suspend fun getDownloadedIssues(): List<PaperBoyIssueItem?>

    suspend fun getDownloadedIssues(publications: List<Publication>): List<PaperBoyIssueItem?>

    fun suspendDownloading(issueId: String)

    suspend fun deleteIssue(issueId: String)

    @Throws(ParseException::class)
    suspend fun checkDownloadStatus(date: Date, pub: Publication): PaperBoyDownloadState

    /**
     * The result maps each requested date to its state.
     */
    suspend fun checkAllIssuesDownloadStatus(
        dates: List<Date>,
        publication: Publication,
    ): Map<Date, PaperBoyDownloadState>

    suspend fun suspendAllDownloads()

    fun openDownloadedIssue(context: Context, issueId: String, pageId: String = "")
}
