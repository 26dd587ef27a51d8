/*
 * Turns each emitted DownloadRequested state into a background issue download, sending an auth
 * token header and a callback built from the shared multi-publication state, the slot index, the
 * publication and the issue URL.
 */
package sg.com.selsadex.platform.android.epaper

import android.content.Context
import com.valtalia.enews.api.CCIIssueManager
import kotlinx.coroutines.flow.FlowCollector
import sg.com.selsadex.platform.android.epaper.data.Publication

/**
 * Starts a background download with the auth token header for each download request emitted.
 */
class DownloadRequestCollector(
    private val tokenProvider: () -> String,
    private val issueManager: CCIIssueManager,
    private val multiPubsState: MultiPubsPaperBoyState,
    private val index: Int,
    private val publication: Publication,
    private val context: Context
) : FlowCollector<PaperBoyDownloadState?> {

    override suspend fun emit(value: PaperBoyDownloadState?) {
        // Only DownloadRequested may reach this collector; null or any other state makes the cast
        // throw.
        val downloadRequested = value as PaperBoyDownloadState.DownloadRequested
        val issueUrl = downloadRequested.issueUrl
        // The provider is invoked on every emission, so each download carries the token current at
        // that time.
        val headersMap = mapOf(
            "x-mobile-auth-token" to tokenProvider.invoke()
        )
        val callback = MultiPubsPaperBoyDownloadCallback(
            state = multiPubsState, index = index,
            publication = publication,
            issueUrl = issueUrl, context = context
        )
        issueManager.startBackgroundDownload(
            issueUrl, 0, headersMap, callback
        )
    }
}
