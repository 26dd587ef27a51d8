/*
 * Drives background issue downloads for one publication from Compose state and forwards reader
 * analytics events to the caller. Setting issueUrl on MultiPubsPaperBoyState writes a
 * DownloadRequested entry for the publication's cover issue. That change restarts the download
 * effect, which starts the library download; its callbacks write Started, Downloading, Downloaded
 * or Completed, or Failed back into downloadStateMap. While a download runs, downloadingMap pairs
 * each cover issue id with the library's issue id, so resumeBackgroundDownloads can route resumed
 * progress back to the right cover slot after the custom reader broadcasts that it was destroyed.
 * Every write to either map goes through the helper functions at the end, which store an updated
 * copy of the per-publication map.
 */
package sg.com.selsadex.platform.android.epaper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.saveable.rememberSaveable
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
import com.valtalia.enews.reader.ReaderActivity
import java.io.FileNotFoundException
import kotlinx.coroutines.flow.filter
import sg.com.selsadex.platform.android.epaper.data.Publication
import sg.com.selsadex.platform.android.epaper.error.ErrorSource
import sg.com.selsadex.platform.android.epaper.error.PaperBoyError
import sg.com.selsadex.platform.android.epaper.error.toPaperBoyError
import sg.com.selsadex.platform.android.epaper.events.PaperBoyEvent
import sg.com.selsadex.platform.android.epaper.events.toPaperBoyEvent
import timber.log.Timber

/**
 * Renders content unchanged and attaches side effects only. The initialiser and both listener
 * effects are keyed on Unit, so they run once per entry into composition and keep the lambdas
 * captured then; onPaperBoyEvent, for example, stays the first one passed. The download effect
 * restarts when the publication's state-map contents change, and the request effect restarts when
 * issueUrl changes.
 */
@Composable
fun MultiPubsPaperBoy(
    publication: Publication,
    authToken: () -> String,
    appFlavor: String = "",
    paperBoyState: MultiPubsPaperBoyState = rememberMultiPubsPaperBoyState(),
    issueManager: CCIIssueManager? = null,
    readingEventManager: ReadingEventManager = ReadingEventManager.getInstance() as ReadingEventManager,
    onPaperBoyEvent: (PaperBoyEvent) -> Unit = {},
    content: @Composable () -> Unit
) {

    val context = LocalContext.current

    // Runs once when the composable enters composition, initialising the library application
    // object with the given flavor; recomposition does not repeat it.
    LaunchedEffect(key1 = Unit, block = {
        CCIApplicationImpl(appFlavor).init(context)
    })

    // Resumes background downloads once the custom reader broadcasts that it was destroyed.
    DisposableEffect(Unit) {
        // Uses the in-process broadcast manager, so only broadcasts sent through
        // LocalBroadcastManager within this app reach the receiver; onDispose unregisters it so it
        // does not outlive this composable.
        val localBroadcastManager = LocalBroadcastManager.getInstance(context)
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Checks the action again although the filter already restricts it, and a null
                // intent is ignored. The issue manager is resolved when the broadcast arrives,
                // falling back to the library singleton when none was injected.
                if (intent?.action == "sg.com.selsadex.epaper.ACTION_CUSTOM_READER_DESTROYED") {
                    val currentIssueManager = issueManager ?: IssueManager.getInstance()
                    // Reconnects downloads the library still has running to their cover slots,
                    // using the pairings kept in downloadingMap.
                    resumeBackgroundDownloads(authToken, currentIssueManager, paperBoyState)
                }
            }
        }
        localBroadcastManager.registerReceiver(
            receiver,
            IntentFilter("sg.com.selsadex.epaper.ACTION_CUSTOM_READER_DESTROYED")
        )
        onDispose {
            localBroadcastManager.unregisterReceiver(receiver)
        }
    }

    DisposableEffect(key1 = Unit, effect = {
        val changeListener = object : CCIReadingEventListener {
            // Null events are dropped; every other event is converted and handed to
            // onPaperBoyEvent.
            override fun trackEvent(eventModel: CCIEventModel?) {
                eventModel?.let {
                    onPaperBoyEvent(it.toPaperBoyEvent())
                }
            }
        }
        readingEventManager.registerReadingEventListener(changeListener)
        onDispose {
            // Unregisters the same listener instance on dispose, so events stop reaching this
            // composable's callback.
            readingEventManager.unRegisterReadingEventListener(changeListener)
        }
    })

    // Supplies the key for the download effect below; it is null when no state has been recorded
    // for this publication yet.
    val downloadStateMap = paperBoyState.downloadStateMap[publication]

    // The key is a copy of the map, and effect keys compare with equals, so any changed entry
    // restarts the effect. For example, cover 7 moving from DownloadRequested to Started
    // relaunches it; the new run sees Started, which the filter drops. Only a DownloadRequested
    // state ever starts a download.
    LaunchedEffect(key1 = downloadStateMap?.toMutableMap(), block = {
        val currentIssueManager = issueManager ?: IssueManager.getInstance()
        val coverIssueId = paperBoyState.coverIssueMap[publication] ?: return@LaunchedEffect
        try {
            // Only the cover issue's current state is examined, and a missing entry skips the
            // download. The flow wraps a value captured at this moment, so it yields that one
            // state; later states arrive through the effect restart rather than through this flow.
            paperBoyState.downloadStateMap[publication]?.get(coverIssueId)?.let { initialState ->
                snapshotFlow { initialState }
                    .filter {
                        it is PaperBoyDownloadState.DownloadRequested
                    }
                    .collect { downloadState ->
                        val mediaId = (downloadState as PaperBoyDownloadState.DownloadRequested).issueUrl
                        // The token lambda is invoked here, so each request sends the token
                        // current at that time under the x-mobile-auth-token header. The callback
                        // object writes state under the coverIssueId and publication captured by
                        // this run.
                        currentIssueManager.startBackgroundDownload(
                            mediaId,
                            0,
                            mapOf("x-mobile-auth-token" to authToken()),
                            object : DradaVoCallback {
                                override fun dradaVoProgress(
                                    issueId: String?,
                                    downloadedBytes: Long,
                                    totalBytes: Long
                                ) {
                                    // Fraction of the download done; for example, 512 of 1024
                                    // bytes gives 0.5. Because this is double division, a
                                    // totalBytes of 0 yields NaN or Infinity instead of throwing.
                                    val progress = downloadedBytes.toDouble() / totalBytes
                                    // Updates are recorded only when the library names the issue,
                                    // since both the Downloading state and the downloadingMap
                                    // entry need its id; the log line below runs either way.
                                    if (issueId != null) {
                                        setPaperBoyDownloadState(
                                            paperBoyState,
                                            coverIssueId,
                                            PaperBoyDownloadState.Downloading(
                                                issueId,
                                                progress
                                            ), publication
                                        )
                                        // Keeps the cover-id-to-library-id pairing current, so
                                        // resumeBackgroundDownloads can find this slot later.
                                        setPaperBoyDownloadingMap(paperBoyState, coverIssueId, issueId, publication)
                                    }
                                    Timber.d("Paperboy state = ${paperBoyState.downloadStateMap[publication]?.get(coverIssueId)}: $progress")
                                }

                                override fun downloadStarted(issueId: String) {
                                    setPaperBoyDownloadState(
                                        paperBoyState,
                                        coverIssueId,
                                        PaperBoyDownloadState.Started(issueId),
                                        publication
                                    )
                                    // Records the pairing at start as well, so it exists before
                                    // the first progress report arrives.
                                    setPaperBoyDownloadingMap(paperBoyState, coverIssueId, issueId, publication)
                                    Timber.d("Paperboy state = ${paperBoyState.downloadStateMap[publication]?.get(coverIssueId)}")
                                }

                                override fun downloadCompleted(issue: Issue?) {
                                    setPaperBoyDownloadState(
                                        paperBoyState,
                                        coverIssueId,
                                        if (paperBoyState.isDownloadingInTileView == false) {
                                            PaperBoyDownloadState.Downloaded(issue?.id ?: "")
                                        } else {
                                            PaperBoyDownloadState.Completed(issue)
                                        },
                                        publication
                                    )
                                    // Drops the pairing once finished, so a later resume cannot
                                    // route events to this slot.
                                    removeFromPaperBoyDownloadingMap(paperBoyState, coverIssueId, publication)
                                    Timber.d("Paperboy state = ${paperBoyState.downloadStateMap[publication]?.get(coverIssueId)}")
                                }

                                override fun downloadInitializationFailed(
                                    issueUrl: String,
                                    error: CCIeNewsErrorInformation?
                                ) {
                                    super.downloadInitializationFailed(issueUrl, error)
                                    // A null error is replaced by a generic library-sourced error
                                    // carrying the URL, so the slot always ends in Failed with
                                    // some error attached.
                                    val paperBoyError = error?.toPaperBoyError(issueUrl) ?: PaperBoyError(
                                        errorSource = ErrorSource.CCI,
                                        issueUrl = issueUrl
                                    )
                                    setPaperBoyDownloadState(
                                        paperBoyState, coverIssueId,
                                        PaperBoyDownloadState.Failed(paperBoyError), publication
                                    )
                                    Timber.d("state = ${paperBoyState.downloadStateMap[publication]?.get(coverIssueId)}")
                                }

                                override fun downloadFailed(
                                    issueId: String?,
                                    error: CCIeNewsErrorInformation?
                                ) {
                                    // Uses the request URL captured from DownloadRequested
                                    // together with the library's issue id, so the error
                                    // identifies both.
                                    val paperBoyError = error?.toPaperBoyError(mediaId, issueId) ?: PaperBoyError(
                                        errorSource = ErrorSource.CCI,
                                        issueUrl = mediaId,
                                        issueId = issueId
                                    )
                                    setPaperBoyDownloadState(
                                        paperBoyState, coverIssueId,
                                        PaperBoyDownloadState.Failed(paperBoyError), publication
                                    )
                                    // Removes the pairing so that resume ignores this failed
                                    // download.
                                    removeFromPaperBoyDownloadingMap(paperBoyState, coverIssueId, publication)
                                    Timber.d("Paperboy state = ${paperBoyState.downloadStateMap[publication]?.get(coverIssueId)}")
                                }

                                override fun openIssue(issue: Issue?) {
                                    Timber.d("PaperBoy openIssue")
                                    // The reader is launched only when isDownloadingInTileView is
                                    // exactly false and the library supplies an issue; otherwise
                                    // the callback only logs.
                                    if (paperBoyState.isDownloadingInTileView == false && issue != null) {
                                        // A stored last-read page id restores the reading
                                        // position. An empty id leaves the issue's current page
                                        // untouched, and a lookup that throws falls back to page
                                        // 0.
                                        if (paperBoyState.lastReadPageId.isNotEmpty()) {
                                            try {
                                                issue.currentPage = issue.getPageById(paperBoyState.lastReadPageId)
                                            } catch (e: Exception) {
                                                Timber.e(e, "Failed to get page by id, defaulting to page 0")
                                                issue.setCurrentPage(0)
                                                issue.currentPage
                                            }
                                        }
                                        // Starts the custom reader from the composition's context,
                                        // passing the issue id, the context's class name as the
                                        // parent, and the publication name as extras.
                                        val intent = Intent(context, CustomReaderActivity::class.java)
                                        intent.putExtra(ReaderActivity.ISSUE_ID_EXTRA, issue.id)
                                        intent.putExtra(ReaderActivity.PARENT_ACTIVITY_EXTRA, context.javaClass.name)
                                        intent.putExtra(
                                            "sg.com.selsadex.epaper.EXTRA_PUBLICATION",
                                            publication.publicationName
                                        )
                                        context.startActivity(intent)
                                    }
                                }
                            }
                        )
                    }
            }
        } catch (e: NullPointerException) {
            // A null pointer or missing file thrown while starting the download marks the cover
            // slot Failed with an empty URL. Other exception types are not caught here.
            Timber.e(e, "Composable PaperBoy startBackgroundDownload ${e.cause}")
            setPaperBoyDownloadState(
                paperBoyState, coverIssueId,
                PaperBoyDownloadState.Failed(
                    PaperBoyError(
                        errorSource = ErrorSource.CCI,
                        issueUrl = ""
                    )
                ), publication = publication
            )
        } catch (e: FileNotFoundException) {
            // Handled the same way as the null pointer case: logged, then the cover slot is set to
            // Failed.
            Timber.e(e, "Composable PaperBoy startBackgroundDownload ${e.cause}")
            setPaperBoyDownloadState(
                paperBoyState, coverIssueId,
                PaperBoyDownloadState.Failed(
                    PaperBoyError(
                        errorSource = ErrorSource.CCI,
                        issueUrl = ""
                    )
                ), publication = publication
            )
        }
    })

    // Turns a one-shot request in issueUrl into a DownloadRequested entry for the cover issue.
    // That changes the publication's map and so restarts the download effect above.
    LaunchedEffect(key1 = paperBoyState.issueUrl, block = {
        paperBoyState.issueUrl?.let { issueUrl ->
            if (issueUrl.isNotEmpty()) {
                // With no cover issue registered the request is dropped, but issueUrl is still
                // cleared below.
                paperBoyState.coverIssueMap[publication]?.let {
                    setPaperBoyDownloadState(
                        paperBoyState,
                        it,
                        PaperBoyDownloadState.DownloadRequested(
                            issueId = it,
                            issueUrl = issueUrl
                        ),
                        publication = publication
                    )
                }
            }
            // Clearing consumes the request, empty ones included, so writing the same URL again
            // later changes the key and triggers a new request. Writing null also relaunches this
            // effect, which then does nothing.
            paperBoyState.issueUrl = null
        }
    })

    content()
}

/**
 * Create and remember the PaperBoy state.
 */
@Composable
fun rememberMultiPubsPaperBoyState(): MultiPubsPaperBoyState =
    rememberSaveable(saver = MultiPubsPaperBoyState.saver) {
        // The saver decides which fields survive when the saveable state is restored; a fresh
        // state is built only when nothing was saved.
        MultiPubsPaperBoyState()
    }

/**
 * Copies the publication's pairing map, removes the cover entry and stores the copy back. Removing
 * an absent id changes nothing else, and a publication with no map gets an empty one.
 */
fun removeFromPaperBoyDownloadingMap(
    paperBoyState: MultiPubsPaperBoyState,
    coverIssueId: Int,
    publication: Publication
) {
    val downloadingMap = paperBoyState.downloadingMap[publication]?.toMutableMap() ?: mutableMapOf()
    downloadingMap.remove(coverIssueId)
    paperBoyState.downloadingMap[publication] = downloadingMap
}

/**
 * Reattaches progress callbacks to downloads the library still has running. Only events reporting
 * DOWNLOADING are handled; each is matched to a publication by name and to a cover slot by looking
 * up its library id in downloadingMap. Events with no matching publication or slot are ignored,
 * and a NullPointerException thrown synchronously is logged and swallowed.
 */
internal fun resumeBackgroundDownloads(
    authToken: () -> String,
    issueManager: CCIIssueManager,
    paperBoyState: MultiPubsPaperBoyState
) {
    try {
        issueManager.resumeBackgroundDownloads(
            mapOf("x-mobile-auth-token" to authToken()),
            object : ResumeBackgroundDownloadsCallback {
                override fun onDradaVoEvent(
                    issue: Issue?,
                    issueState: CCIIssueDataState?,
                    error: CCIeNewsErrorInformation?
                ) {
                    if (issueState?.downloadState == DradaVoState.DOWNLOADING) {
                        val issueId = issue?.id
                        // Compares names ignoring case, so any capitalisation of a publication's
                        // name maps to that publication; an unknown name ends handling of this
                        // event.
                        val publication = Publication.values().firstOrNull {
                            it.publicationName.equals(issue?.publicationName?.lowercase(), true)
                        } ?: return
                        // Reverse lookup from library issue id to cover id; if two slots held the
                        // same id, the first in iteration order wins.
                        val paperBoyIssueId =
                            paperBoyState.downloadingMap[publication]?.entries?.firstOrNull {
                                it.value == issueId
                            }?.key
                        if (paperBoyIssueId != null) {
                            // Resumed callbacks write into the cover slot found above. Unlike the
                            // initial download, they do not update downloadingMap on progress, and
                            // openIssue does nothing, so a resumed download never opens the
                            // reader.
                            issueManager.resumeDownloading(
                                issueId,
                                object : DradaVoCallback {
                                    override fun dradaVoProgress(
                                        issueId: String?,
                                        downloadedBytes: Long,
                                        totalBytes: Long
                                    ) {
                                        // Same fraction as in the initial download; a totalBytes
                                        // of 0 gives NaN or Infinity.
                                        val progress = downloadedBytes.toDouble() / totalBytes
                                        if (issueId != null) {
                                            setPaperBoyDownloadState(
                                                paperBoyState,
                                                paperBoyIssueId,
                                                PaperBoyDownloadState.Downloading(
                                                    issueId,
                                                    progress
                                                ), publication
                                            )
                                        }
                                        Timber.d("Paperboy resumeDownloading state = ${paperBoyState.downloadStateMap[publication]?.get(paperBoyIssueId)}: $progress")

                                    }

                                    override fun downloadStarted(issueId: String) {
                                        Timber.d("Paperboy resumeDownloadingdownloadStarted")
                                    }

                                    override fun downloadCompleted(issue: Issue?) {
                                        val issueId = issue?.id ?: ""
                                        // Uses the same Downloaded-or-Completed choice as the
                                        // initial download; a null issue gives an empty id.
                                        setPaperBoyDownloadState(
                                            paperBoyState,
                                            paperBoyIssueId,
                                            if (paperBoyState.isDownloadingInTileView == false) {
                                                PaperBoyDownloadState.Downloaded(issueId)
                                            } else {
                                                PaperBoyDownloadState.Completed(issue)
                                            }
                                            , publication
                                        )
                                        Timber.d("Paperboy resumeDownloading state = ${paperBoyState.downloadStateMap[publication]?.get(paperBoyIssueId)}")
                                    }

                                    override fun downloadInitializationFailed(
                                        issueUrl: String,
                                        error: CCIeNewsErrorInformation?
                                    ) {
                                        val paperBoyError = error?.toPaperBoyError(issueUrl) ?: PaperBoyError(
                                            errorSource = ErrorSource.CCI,
                                            issueUrl = issueUrl
                                        )
                                        setPaperBoyDownloadState(
                                            paperBoyState, paperBoyIssueId,
                                            PaperBoyDownloadState.Failed(
                                                paperBoyError
                                            ), publication
                                        )
                                        Timber.d("Paperboy resumeDownloading state = ${paperBoyState.downloadStateMap[publication]?.get(paperBoyIssueId)}")
                                    }

                                    override fun downloadFailed(
                                        issueId: String?,
                                        error: CCIeNewsErrorInformation?
                                    ) {
                                        // No request URL is known on resume, so the error carries
                                        // an empty URL alongside the library issue id.
                                        val paperBoyError = error?.toPaperBoyError("", issueId) ?: PaperBoyError(
                                            errorSource = ErrorSource.CCI,
                                            issueUrl = "",
                                            issueId = issueId
                                        )
                                        setPaperBoyDownloadState(
                                            paperBoyState, paperBoyIssueId,
                                            PaperBoyDownloadState.Failed(paperBoyError), publication
                                        )
                                        // Clears the pairing so later resumes skip this slot.
                                        removeFromPaperBoyDownloadingMap(paperBoyState, paperBoyIssueId, publication)
                                        Timber.d("PaperBoy resumeDownloading downloadFailed")
                                    }

                                    override fun openIssue(issue: Issue?) {
                                    }
                                })
                        }
                    }
                }

                override fun onIssueDownloaderAlreadyExists(
                    issue: Issue?,
                    issueState: CCIIssueDataState?
                ) {
                    // no op
                }
            })
    } catch (e: NullPointerException) {
        Timber.e(e, "PaperBoy resumeBackgroundDownloads failed")
    }
}

/**
 * Replaces the cover slot's state by copying the publication's map, setting the entry and storing
 * the copy back. The stored contents change, so the download effect keyed on them restarts. For
 * example, {7: Started} updated with Downloading("a", 0.5) becomes {7: Downloading}. A publication
 * without a map gets a new one.
 */
fun setPaperBoyDownloadState(
    paperBoyState: MultiPubsPaperBoyState,
    coverIssueId: Int,
    paperBoyDownloadState: PaperBoyDownloadState,
    publication: Publication
) {
    val downloadMap = paperBoyState.downloadStateMap[publication]?.toMutableMap() ?: mutableMapOf()
    downloadMap[coverIssueId] = paperBoyDownloadState
    paperBoyState.downloadStateMap[publication] = downloadMap
}

/**
 * Records which library issue id is downloading for a cover id, using the same copy-and-replace
 * step. An existing entry for that cover is overwritten, so a later report with a different id
 * replaces the earlier one.
 */
fun setPaperBoyDownloadingMap(
    paperBoyState: MultiPubsPaperBoyState,
    coverIssueId: Int,
    issueId: String,
    publication: Publication
) {
    val downloadingMap = paperBoyState.downloadingMap[publication]?.toMutableMap() ?: mutableMapOf()
    downloadingMap[coverIssueId] = issueId
    paperBoyState.downloadingMap[publication] = downloadingMap
}
