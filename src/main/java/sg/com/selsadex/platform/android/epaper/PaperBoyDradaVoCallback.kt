/*
 * Translates CCI download events for one request key into PaperBoyState updates and opens the
 * reader when asked. Every download event replaces downloadStateMap[key]. Start and progress
 * events also record the issue id in downloadingMap[key], and completion or download failure
 * removes it, so that map tracks downloads in flight for PaperBoy's resume-after-reader-close
 * path. openIssue moves the issue to the last-read page and starts CustomReaderActivity.
 */
package sg.com.selsadex.platform.android.epaper

import android.content.Context
import android.content.Intent
import com.valtalia.enews.events.CCIeNewsErrorInformation
import com.valtalia.enews.model.Issue
import com.valtalia.enews.protocol.internal.DradaVoCallback
import com.valtalia.enews.reader.ReaderActivity
import sg.com.selsadex.platform.android.epaper.error.ErrorSource
import sg.com.selsadex.platform.android.epaper.error.PaperBoyError
import sg.com.selsadex.platform.android.epaper.error.toPaperBoyError
import timber.log.Timber

/**
 * Callback that maps CCI issue download events to the states of [paperBoyState]
 * @property paperBoyState
 * @property key Variable to get correct map index(int) of the [paperBoyState] map
 * @property issueUrl Used to construct [PaperBoyError] object
 * @property context Needed for [Context] to start the [CustomReaderActivity]
 */
internal class PaperBoyDradaVoCallback(
    private val paperBoyState: PaperBoyState,
    private val key: Int,
    private val issueUrl: String,
    private val context: Context
) : DradaVoCallback {

    override fun downloadStarted(issueId: String) {
        // Recording the id here as well as on progress lets the resume path find this key before
        // any progress event arrives.
        paperBoyState.downloadStateMap[key] = PaperBoyDownloadState.Started(issueId)
        paperBoyState.downloadingMap[key] = issueId
        Timber.d("PaperBoy state = ${paperBoyState.downloadStateMap[key]}")
    }

    override fun downloadCompleted(issue: Issue?) {
        // Completed keeps the whole Issue, while Downloaded keeps only its id, which is empty when
        // the issue is null.
        paperBoyState.downloadStateMap[key] = if (paperBoyState.isDownloadingInTileView == false) {
            PaperBoyDownloadState.Downloaded(issue?.id ?: "")
        } else {
            PaperBoyDownloadState.Completed(issue)
        }
        paperBoyState.downloadingMap.remove(key)
        Timber.d("PaperBoy state = ${paperBoyState.downloadStateMap[key]}")
    }

    override fun downloadFailed(issueId: String?, errorInformation: CCIeNewsErrorInformation?) {
        paperBoyState.downloadStateMap[key] = PaperBoyDownloadState.Failed(
            paperBoyError = errorInformation?.toPaperBoyError(
                issueUrl = issueUrl,
                issueId = issueId
            ) ?: PaperBoyError(
                errorSource = ErrorSource.CCI,
                issueUrl = issueUrl,
                issueId = issueId
            )
        )
        paperBoyState.downloadingMap.remove(key)
        Timber.d("PaperBoy state = ${paperBoyState.downloadStateMap[key]}")
    }

    /**
     * The issueUrl parameter shadows the property, so the URL reported by the library is used;
     * downloadingMap is not changed here.
     */
    override fun downloadInitializationFailed(issueUrl: String, errorInformation: CCIeNewsErrorInformation?) {
        super.downloadInitializationFailed(issueUrl, errorInformation)
        paperBoyState.downloadStateMap[key] = PaperBoyDownloadState.Failed(
            paperBoyError = errorInformation?.toPaperBoyError(
                issueUrl = issueUrl
            ) ?: PaperBoyError(
                errorSource = ErrorSource.CCI,
                issueUrl = issueUrl
            )
        )
        Timber.d("PaperBoy state = ${paperBoyState.downloadStateMap[key]}")
    }

    override fun dradaVoProgress(issueId: String?, downloadedBytes: Long, totalBytes: Long) {
        // For example, 300 of 1200 bytes gives 0.25; an event without an issue id changes nothing.
        val progress: Double = downloadedBytes.toDouble() / totalBytes
        issueId?.let {
            paperBoyState.downloadStateMap[key] = PaperBoyDownloadState.Downloading(issueId, progress)
            paperBoyState.downloadingMap[key] = issueId
            Timber.d("PaperBoy state = ${paperBoyState.downloadStateMap[key]}: $progress")
        }
    }

    override fun openIssue(issue: Issue?) {
        Timber.d("PaperBoy openIssue")
        // Only an explicit false opens the reader; null or true, as when downloading in tile view,
        // leaves the issue unopened.
        if (paperBoyState.isDownloadingInTileView == false && issue != null) {
            // An empty last-read id leaves the issue's current page unchanged.
            if (paperBoyState.lastReadPageId.isNotEmpty()) {
                try {
                    // Each page maps to its own index when its id matches and to -1 otherwise, so
                    // the first non -1 position is that page's index: ids [a, b, c] with last-read
                    // c give [-1, -1, 2] and page 2. With no match, or any exception while reading
                    // pages, the issue opens at page 0.
                    val pageIdList = issue.pages.mapIndexed { index, page -> if (page.id == paperBoyState.lastReadPageId) index else -1 }
                    val index = pageIdList.indexOfFirst { it != -1 }
                    if (index != -1) {
                        issue.setCurrentPage(index)
                    } else {
                        issue.setCurrentPage(0)
                    }
                } catch (e: Exception) {
                    Timber.e(e, "Failed to get page by id, defaulting to page 0")
                    // Set the last page to the first page
                    issue.setCurrentPage(0)
                }
            }

            // The reader receives the issue id, the class name of the starting context as its
            // parent activity, and the publication name.
            val readerIntent = Intent(context, CustomReaderActivity::class.java)
            readerIntent.putExtra(ReaderActivity.ISSUE_ID_EXTRA, issue.id)
            readerIntent.putExtra(ReaderActivity.PARENT_ACTIVITY_EXTRA, context.javaClass.name)
            readerIntent.putExtra("sg.com.selsadex.epaper.EXTRA_PUBLICATION", issue.publicationName)
            context.startActivity(readerIntent)
        }
    }
}
