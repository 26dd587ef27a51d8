/*
 * Hosts the CCI download and reader wiring around the caller's content, keeping its state in a
 * shared PaperBoyState. A caller requests a download by setting coverIssueId and issueUrl. One
 * effect turns that into a DownloadRequested entry in downloadStateMap, which changes the derived
 * list of map values and restarts the effect that hands the entry to PaperBoyDownloadCollector.
 * downloadingMap is filled by the download callback and lets the reader-closed broadcast receiver
 * find the request key of each issue still downloading and resume it. CCI reading events are
 * converted and passed to onPaperBoyEvent, and CCI application setup runs on entering composition.
 */
package sg.com.selsadex.platform.android.epaper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalContext
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valtalia.enews.api.CCIIssueDataState
import com.valtalia.enews.api.CCIIssueManager
import com.valtalia.enews.events.CCIEventModel
import com.valtalia.enews.events.CCIeNewsErrorInformation
import com.valtalia.enews.events.ReadingEventManager
import com.valtalia.enews.events.api.CCIReadingEventListener
import com.valtalia.enews.model.Issue
import com.valtalia.enews.model.DradaVoState
import com.valtalia.enews.protocol.internal.DradaVoCallback
import com.valtalia.enews.protocol.internal.IssueManager
import com.valtalia.enews.protocol.internal.ResumeBackgroundDownloadsCallback
import java.io.FileNotFoundException
import kotlinx.coroutines.flow.filter
import sg.com.selsadex.platform.android.epaper.error.ErrorSource
import sg.com.selsadex.platform.android.epaper.error.PaperBoyError
import sg.com.selsadex.platform.android.epaper.error.toPaperBoyError
import sg.com.selsadex.platform.android.epaper.events.PaperBoyEvent
import sg.com.selsadex.platform.android.epaper.events.toPaperBoyEvent
import timber.log.Timber

/**
 * PaperBoy handles the particulars related to CCI download and reader activity, using the download state of the latest issue
 * and allowing the person to click to open the reader to read the issue.
 *
 * @param authToken Returns the authentication token of the person using the app.
 * @param appFlavor String of app flavor variant
 * @param paperBoyState [PaperBoyState] handles all mutable states including download and reading states.
 * The default is use the remembered [PaperBoyState] inside the Composable function. However
 * one could provide an instance (and thus having to manage the state instance in the viewModel for example)
 * @param issueManager [CCIIssueManager] The CCI issue manager; [IssueManager.getInstance] is used when null
 * @param readingEventManager [ReadingEventManager] component handling reading event
 * @param onPaperBoyEvent Handle reading state callback
 * @param content the composable content shown by PaperBoy
 */
@Composable
fun PaperBoy(
    authToken: () -> String,
    appFlavor: String = "",
    paperBoyState: PaperBoyState = rememberPaperBoyState(),
    issueManager: CCIIssueManager? = null,
    readingEventManager: ReadingEventManager = ReadingEventManager.getInstance() as ReadingEventManager,
    onPaperBoyEvent: (PaperBoyEvent) -> Unit = {},
    content: @Composable () -> Unit,
) {
    val context = LocalContext.current

    // Snapshots the values of downloadStateMap as a list. Keying the download effect below on this
    // list restarts that effect whenever an entry is added, removed or replaced with an unequal
    // state, for example when DownloadRequested is written for the cover key.
    val downloadStateMapValues = remember {
        derivedStateOf {
            paperBoyState.downloadStateMap.values.toList()
        }
    }

    // For closing the reader in order to resume background downloads
    DisposableEffect(Unit) {
        // The receiver is registered after creation and unregistered in onDispose, so it only
        // handles broadcasts while PaperBoy is in composition.
        val localBroadcastManager = LocalBroadcastManager.getInstance(context)
        val closeReaderReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent?.action == "sg.com.selsadex.epaper.ACTION_CUSTOM_READER_DESTROYED") {
                    // Uses the injected manager when one is given, otherwise the library
                    // singleton; the lookup happens when the broadcast arrives, not at
                    // composition.
                    val issueManager = issueManager ?: IssueManager.getInstance()
                    try {
                        // The token provider is called on each broadcast, so the current token is
                        // sent. The callback below only acts on issues the library reports as
                        // still DOWNLOADING.
                        issueManager.resumeBackgroundDownloads(
                            mapOf("x-mobile-auth-token" to authToken()),
                            object : ResumeBackgroundDownloadsCallback {
                                override fun onDradaVoEvent(
                                    issue: Issue?,
                                    downloadState: CCIIssueDataState?,
                                    errorInformation: CCIeNewsErrorInformation?
                                ) {
                                    // if CCI is still downloading after resumeBackgroundDownloads is called, we resumeDownloading
                                    if (downloadState?.downloadState == DradaVoState.DOWNLOADING) {
                                        val issueId = issue?.id

                                        // Reverse lookup in downloadingMap, which maps request key
                                        // to issue id: with {3 to "A", 5 to "B"} and issue "A",
                                        // the key is 3. With no matching entry nothing is resumed
                                        // and the state map is left as is.
                                        val key = paperBoyState.downloadingMap.entries.firstOrNull { it.value == issue?.id }?.key

                                        key?.let {
                                            // Progress and the outcome of the resumed download are
                                            // written under the key of the original request, so
                                            // anything reading downloadStateMap[key] keeps
                                            // tracking the same download.
                                            issueManager.resumeDownloading(
                                                issueId,
                                                object : DradaVoCallback {
                                                    override fun downloadStarted(issueId: String) {
                                                        Timber.d("PaperBoy resumeDownloading downloadStarted")
                                                    }

                                                    override fun downloadCompleted(issue: Issue?) {
                                                        // Only an explicit false yields Downloaded; any
                                                        // other value yields Completed. The same rule is
                                                        // used in PaperBoyDradaVoCallback.
                                                        paperBoyState.downloadStateMap[key] = if (paperBoyState.isDownloadingInTileView == false) {
                                                            // A null issue yields Downloaded with an empty id.
                                                            PaperBoyDownloadState.Downloaded(issue?.id ?: "")
                                                        } else {
                                                            PaperBoyDownloadState.Completed(issue)
                                                        }
                                                        Timber.d("PaperBoy resumeDownloading state = ${paperBoyState.downloadStateMap[key]}")
                                                    }

                                                    override fun downloadFailed(issueId: String?, errorInformation: CCIeNewsErrorInformation?) {
                                                        // When the library gives no error information, a
                                                        // CCI-sourced error carrying only the issue id is
                                                        // built instead.
                                                        paperBoyState.downloadStateMap[key] = PaperBoyDownloadState.Failed(
                                                            errorInformation?.toPaperBoyError(issueId = issueId)
                                                                ?: PaperBoyError(errorSource = ErrorSource.CCI, issueId = issueId)
                                                        )
                                                        Timber.d("PaperBoy resumeDownloading downloadFailed")
                                                    }

                                                    override fun downloadInitializationFailed(issueUrl: String, errorInformation: CCIeNewsErrorInformation?) {
                                                        // This error carries the issue URL rather than an
                                                        // id, because only the URL is passed on
                                                        // initialization failure.
                                                        paperBoyState.downloadStateMap[key] = PaperBoyDownloadState.Failed(
                                                            errorInformation?.toPaperBoyError(issueUrl = issueUrl)
                                                                ?: PaperBoyError(
                                                                    errorSource = ErrorSource.CCI,
                                                                    issueUrl = issueUrl,
                                                                )
                                                        )
                                                        Timber.d("PaperBoy resumeDownloading state = ${paperBoyState.downloadStateMap[key]}")
                                                    }

                                                    override fun dradaVoProgress(issueId: String?, downloadedBytes: Long, totalBytes: Long) {
                                                        // Fraction of bytes fetched, e.g. 512 of 2048 bytes
                                                        // gives 0.25; the state only changes when an issue
                                                        // id is supplied.
                                                        val progress: Double = downloadedBytes.toDouble() / totalBytes
                                                        issueId?.let {
                                                            paperBoyState.downloadStateMap[key] = PaperBoyDownloadState.Downloading(issueId, progress)
                                                            Timber.d("PaperBoy resumeDownloading state = ${paperBoyState.downloadStateMap[key]}: $progress")
                                                        }
                                                    }

                                                    override fun openIssue(issue: Issue?) {
                                                        // no-op
                                                    }
                                                }
                                            )
                                        }
                                    }
                                }

                                override fun onIssueDownloaderAlreadyExists(issue: Issue?, dataState: CCIIssueDataState?) {
                                    // no-op
                                }
                            }
                        )
                    } catch (e: NullPointerException) {
                        // Only NullPointerException is caught; it is logged and download states
                        // stay unchanged.
                        Timber.e(e, "PaperBoy resumeBackgroundDownloads failed")
                    }
                }
            }
        }

        localBroadcastManager.registerReceiver(closeReaderReceiver, IntentFilter("sg.com.selsadex.epaper.ACTION_CUSTOM_READER_DESTROYED"))
        onDispose {
            localBroadcastManager.unregisterReceiver(closeReaderReceiver)
        }
    }

    LaunchedEffect(Unit) {
        // Keyed on Unit, so setup runs once per entry into composition and not on recomposition; a
        // later change of appFlavor is not applied.
        CCIApplicationImpl(appFlavor).init(context)
    }

    DisposableEffect(Unit) {
        // Null events are dropped; the rest are converted to PaperBoyEvent before reaching the
        // caller.
        val readingEventListener = object : CCIReadingEventListener {
            override fun trackEvent(eventModel: CCIEventModel?) {
                eventModel?.let {
                    onPaperBoyEvent(eventModel.toPaperBoyEvent())
                }
            }
        }

        // Paired with unregistration in onDispose, so the listener is detached when PaperBoy
        // leaves composition.
        readingEventManager.registerReadingEventListener(readingEventListener)
        onDispose {
            readingEventManager.unRegisterReadingEventListener(readingEventListener)
        }
    }

    // Restarts whenever the map values change and only looks at the cover issue's entry. The
    // snapshotFlow block reads a captured value rather than snapshot state, so it emits that
    // single value. If it is DownloadRequested it is collected by PaperBoyDownloadCollector with
    // the cover key as request code; any other state is filtered out. Later states reach this code
    // through the effect restarting.
    LaunchedEffect(downloadStateMapValues.value) {
        val issueManager = issueManager ?: IssueManager.getInstance()
        // Without a cover issue id there is no request key, so the effect ends without collecting.
        val key = paperBoyState.coverIssueId?.toInt() ?: return@LaunchedEffect

        try {
            // Collect the download state from a snapshotFlow when it is DownloadRequested
            paperBoyState.downloadStateMap[key]?.let { flow ->
                snapshotFlow { flow }
                    .filter { paperBoyDownloadState ->
                        paperBoyDownloadState is PaperBoyDownloadState.DownloadRequested
                    }
                    .collect(
                        PaperBoyDownloadCollector(
                            authTokenProvider = authToken,
                            issueManager = issueManager,
                            state = paperBoyState,
                            requestCode = key,
                            context = context
                        )
                    )
            }
        } catch (e: NullPointerException) {
            // Either failure marks the cover entry Failed with a CCI source and an empty URL and
            // id. That write changes the map values and restarts this effect, which then finds a
            // Failed entry and does not collect again.
            Timber.e(e, "Composable PaperBoy startBackgroundDownload ${e.cause}")
            paperBoyState.downloadStateMap[key] = PaperBoyDownloadState.Failed(
                paperBoyError = PaperBoyError(
                    errorSource = ErrorSource.CCI, // defaulting to CCI
                    issueUrl = "",
                    issueId = "",
                )
            )
        } catch (e: FileNotFoundException) {
            Timber.e(e, "Composable PaperBoy startBackgroundDownload ${e.cause}")
            paperBoyState.downloadStateMap[key] = PaperBoyDownloadState.Failed(
                paperBoyError = PaperBoyError(
                    errorSource = ErrorSource.CCI, // defaulting to CCI
                    issueUrl = "",
                    issueId = "",
                )
            )
        }
    }

    // Turns a caller's request into map state: a non-empty issueUrl writes DownloadRequested(key,
    // url) for the cover key, and the effect above then collects it.
    LaunchedEffect(paperBoyState.issueUrl) {
        // set the state to DownloadRequested to update the flow which triggers the collection
        paperBoyState.issueUrl?.let { issueUrl ->
            if (issueUrl.isNotEmpty()) {
                val key = paperBoyState.coverIssueId?.toInt()
                key?.let {
                    paperBoyState.downloadStateMap[key] = PaperBoyDownloadState.DownloadRequested(key, issueUrl)
                }
            }
            // Reset after every non-null value, including an empty one, so setting the same URL
            // again later counts as a change and triggers a new request. The null write restarts
            // this effect, but the let then does nothing.
            paperBoyState.issueUrl = null
        }
    }

    content()
}

/**
 * Initialise a [PaperBoyState] that contains all downloading / reading states in order to communicate
 * between parent & PaperBoy composable
 *
 * @return a [PaperBoyState] instance
 */
@Composable
fun rememberPaperBoyState(): PaperBoyState {
    // rememberSaveable with PaperBoyState.saver restores the state after activity recreation
    // instead of building a new PaperBoyState().
    return rememberSaveable(saver = PaperBoyState.saver) {
        PaperBoyState()
    }
}
