/*
 * Result of an archive fetch for one publication: either its issue list or the Exception that
 * ended it.
 */
package sg.com.selsadex.platform.android.epaper.repo

import sg.com.selsadex.platform.android.epaper.data.api.PaperBoyIssue

sealed class PaperBoyCoverResponse {
    class Success(val paperBoyIssues: List<PaperBoyIssue>) : PaperBoyCoverResponse()
    class Error(val exception: Exception) : PaperBoyCoverResponse()
}
