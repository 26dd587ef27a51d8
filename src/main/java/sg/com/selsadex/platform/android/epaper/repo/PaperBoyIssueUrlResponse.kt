/*
 * Outcome of resolving an issue URL: a numeric id with its URL, a PaperBoyException, or an
 * existing download identified by a String id.
 */
package sg.com.selsadex.platform.android.epaper.repo

sealed class PaperBoyIssueUrlResponse {
    class Success(val issueId: Int, val issueUrl: String) : PaperBoyIssueUrlResponse()
    class Error(val exception: PaperBoyException) : PaperBoyIssueUrlResponse()
    class ExistingDownload(val issueId: String) : PaperBoyIssueUrlResponse()
}
