/*
 * Turns each download request from a flow into a background issue download, sending a fresh auth
 * token header and a callback that carries the shared state, request code and issue URL.
 */
package sg.com.selsadex.platform.android.epaper

import android.content.Context
import com.valtalia.enews.api.CCIIssueManager
import kotlinx.coroutines.flow.FlowCollector

class PaperBoyDownloadCollector(
    private val authTokenProvider: () -> String,
    private val issueManager: CCIIssueManager,
    private val state: PaperBoyState,
    private val requestCode: Int,
    private val context: Context,
) : FlowCollector<PaperBoyDownloadState> {
    override suspend fun emit(value: PaperBoyDownloadState) {
        // Only DownloadRequested values may reach this collector; any other state fails the cast
        // with ClassCastException.
        val issueUrl = (value as PaperBoyDownloadState.DownloadRequested).issueUrl
        val headers = mapOf("x-mobile-auth-token" to authTokenProvider())
        val downloadCallback =
            PaperBoyDradaVoCallback(
                paperBoyState = state,
                key = requestCode,
                issueUrl = issueUrl,
                context = context,
            )
        issueManager.startBackgroundDownload(issueUrl, 0, headers, downloadCallback)
    }
}
