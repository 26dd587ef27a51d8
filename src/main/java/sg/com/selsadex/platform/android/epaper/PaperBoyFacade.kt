package sg.com.selsadex.platform.android.epaper

import android.app.Application
import com.valtalia.enews.events.CCIeNewsErrorInformation
import com.valtalia.enews.model.Issue
import com.valtalia.enews.protocol.internal.DradaVoCallback
import com.valtalia.enews.protocol.internal.IssueManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import sg.com.selsadex.platform.android.epaper.data.PaperBoyIssueItem
import sg.com.selsadex.platform.android.epaper.error.ErrorSource
import sg.com.selsadex.platform.android.epaper.error.PaperBoyError
import sg.com.selsadex.platform.android.epaper.error.toPaperBoyError
import sg.com.selsadex.platform.android.epaper.repo.PaperBoyIssueUrlResponse
import sg.com.selsadex.platform.android.epaper.repo.PaperBoyCoverRepo

/**
 * The e-paper library as the app uses it outside a composition (push-started downloads, the
 * downloads list, settings): sets the library up, downloads an issue in the background and lists
 * and deletes the downloaded issues.
 */
class PaperBoy(
    /** The e-paper service that gives an issue's reader URL. */
    private val coverRepo: PaperBoyCoverRepo?,
    /** Made on first use: the library it reads is set up by [init], which the Application runs first. */
    private val issueRepository: Lazy<PaperBoyIssueRepository>,
) {

    fun init(application: Application, appFlavor: String) {
        CCIApplicationImpl(appFlavor).init(application)
    }

    suspend fun getDownloadedIssues(): List<PaperBoyIssueItem?> = issueRepository.value.getDownloadedIssues()

    suspend fun deleteIssue(issueId: String) = issueRepository.value.deleteIssue(issueId)

    suspend fun suspendAllDownloads() = issueRepository.value.suspendAllDownloads()

    /**
     * Looks the issue's URL up and downloads it, emitting the download's states; the flow ends
     * after Completed, Downloaded (already there) or Failed, or with no state when there is no
     * cover repository to look the URL up.
     */
    fun startBackgroundDownload(pub: String, issueId: Int, jToken: () -> String?): Flow<PaperBoyDownloadState> =
        callbackFlow {
            when (val response = coverRepo?.getIssueUrl(pub, issueId)) {
                is PaperBoyIssueUrlResponse.Success -> {
                    val issueUrl = response.issueUrl
                    IssueManager.getInstance().startBackgroundDownload(
                        issueUrl, 0, mapOf("x-mobile-auth-token" to jToken().orEmpty()),
                        object : DradaVoCallback {
                            override fun downloadStarted(issueId: String) {
                                trySend(PaperBoyDownloadState.Started(issueId))
                            }

                            override fun dradaVoProgress(issueId: String?, downloadedBytes: Long, totalBytes: Long) {
                                issueId?.let { trySend(PaperBoyDownloadState.Downloading(it, downloadedBytes.toDouble() / totalBytes)) }
                            }

                            override fun downloadCompleted(issue: Issue?) {
                                trySend(PaperBoyDownloadState.Completed(issue))
                                close()
                            }

                            override fun downloadFailed(issueId: String?, errorInformation: CCIeNewsErrorInformation?) {
                                trySend(PaperBoyDownloadState.Failed(errorInformation?.toPaperBoyError(issueUrl, issueId)
                                    ?: PaperBoyError(errorSource = ErrorSource.CCI, issueUrl = issueUrl, issueId = issueId)))
                                close()
                            }

                            override fun downloadInitializationFailed(issueUrl: String, errorInformation: CCIeNewsErrorInformation?) {
                                downloadFailed(null, errorInformation)
                            }

                            override fun openIssue(issue: Issue?) {}
                        })
                }
                is PaperBoyIssueUrlResponse.ExistingDownload -> {
                    send(PaperBoyDownloadState.Downloaded(response.issueId))
                    close()
                }
                is PaperBoyIssueUrlResponse.Error -> {
                    send(PaperBoyDownloadState.Failed(PaperBoyError(response.exception, ErrorSource.NOT_SET, issueId = issueId.toString())))
                    close()
                }
                null -> close()
            }
            awaitClose()
        }
}
