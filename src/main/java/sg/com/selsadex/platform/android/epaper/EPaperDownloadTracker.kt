/*
 * Turns the eNews SDK's download callbacks into one observable state. Four listeners registered on
 * the global Notifier each overwrite a single MutableStateFlow with the matching event, and
 * collectors read it through the read-only view. A StateFlow keeps only its latest value, so a
 * slow collector sees the newest event and may miss intermediate progress steps. All issues share
 * this one state, so an event for one issue replaces whatever another issue last set.
 */
package sg.com.selsadex.platform.android.epaper

import com.valtalia.enews.events.CCIeNewsErrorInformation
import com.valtalia.enews.events.notification.DownloadCompletedListener
import com.valtalia.enews.events.notification.DownloadFailedListener
import com.valtalia.enews.events.notification.DownloadProgressListener
import com.valtalia.enews.events.notification.DownloadStartedListener
import com.valtalia.enews.events.notification.Notifier
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

/**
 * Tracks ePaper issue downloads by listening to eNews notifier events.
 *
 * The eNews SDK provides a [Notifier] that broadcasts download lifecycle events
 * (started, progress, completed, failed). This object subscribes to those events once
 * during initialization and exposes them as a [StateFlow] that collectors can observe
 * without managing listener lifecycle directly.
 *
 * Download progress is tracked as a percentage while the [StateFlow] holds
 * a [EPaperDownloadEvent] subclass to represent the latest download state.
 */
object EPaperDownloadTracker {
    
    /** Percentage at which a download counts as completed. */
    const val COMPLETED_DOWNLOAD_PROGRESS = 100.0
    
    /** Mutable backing StateFlow for download events, starts in [EPaperDownloadEvent.Idle]. */
    private val mutableDownloadEvents = MutableStateFlow<EPaperDownloadEvent>(EPaperDownloadEvent.Idle)
    
    /** Public read-only [StateFlow] exposing the current download event state. */
    val downloadEvents: StateFlow<EPaperDownloadEvent> = mutableDownloadEvents.asStateFlow()
    
    /**
     * Initializes the download tracker by registering all notifier listeners.
     *
     * This is automatically called when the object is first accessed.
     */
    init {
        // Kotlin runs property initializers and init blocks in textual order, so
        // mutableDownloadEvents already exists here; moving this block above that declaration
        // would let an early callback write to an uninitialized field.
        setupListeners()
    }
    
    /**
     * Sealed class hierarchy representing ePaper download lifecycle states.
     *
     * Emitted by the tracker as notifier events fire.
     */
    sealed class EPaperDownloadEvent {
        /**
         * Initial state before any download event has been received.
         */
        object Idle : EPaperDownloadEvent()
        
        /**
         * Emitted when a download is initiated for an issue.
         *
         * @property id Identifier of the issue being downloaded.
         */
        data class Started(val id: String) : EPaperDownloadEvent()
        
        /**
         * Emitted during download with percentage completion.
         *
         * @property id Identifier of the issue being downloaded.
         * @property percent Completion percentage as a Double (e.g., 25.5 for 25.5%).
         */
        data class Progress(val id: String, val percent: Double) : EPaperDownloadEvent()
        
        /**
         * Emitted when a download finishes successfully.
         *
         * @property id Identifier of the issue that was downloaded.
         */
        data class Completed(val id: String) : EPaperDownloadEvent()
        
        /**
         * Emitted when a download fails.
         *
         * @property id Identifier of the issue that failed to download, or empty if unknown.
         * @property error Detailed error from the SDK, or null if unavailable.
         */
        data class Failed(val id: String, val error: CCIeNewsErrorInformation?) : EPaperDownloadEvent()
    }
    
    /**
     * Registers all notifier listeners for download lifecycle events.
     *
     * Called automatically during initialization. Each listener maps the SDK event to the
     * corresponding [EPaperDownloadEvent] and emits it to the [mutableDownloadEvents] StateFlow.
     * Progress events are filtered to exclude 100% completion, which is handled by the
     * [DownloadCompletedListener] instead.
     */
    fun setupListeners() {
        // setupListeners is public, so each further call adds another full set of listeners. The
        // same event is then written more than once, which collectors don't notice because
        // StateFlow skips values equal to the current one.
        Notifier.addDownloadStartedListener(object : DownloadStartedListener {
            override fun downloadStarted(issueId: String) {
                Timber.tag("EPaperDownloadTracker").d("Issue download started: $issueId")
                // A new Started replaces any Progress or Completed state left by a different
                // issue, so observers that care about one issue must filter by id.
                mutableDownloadEvents.value = EPaperDownloadEvent.Started(issueId)
            }
        })
        
        Notifier.addDownloadProgressListener(object : DownloadProgressListener {
            // Example: 99.9 becomes Progress(id, 99.9), while 100.0 and anything above it set
            // nothing. The state then stays at the last value below 100 until downloadCompleted
            // sets Completed.
            override fun dradaVoProgress(pIssueId: String, pDownloadedPercent: Double) {
                // Only emit progress below 100% (completion handled by downloadCompleted())
                if (pDownloadedPercent < COMPLETED_DOWNLOAD_PROGRESS) {
                    Timber.tag("EPaperDownloadTracker").d("Issue download progress: $pIssueId, $pDownloadedPercent")
                    // Progress is a data class, so a repeated callback with the same id and
                    // percent equals the current value and does not notify collectors again.
                    mutableDownloadEvents.value = EPaperDownloadEvent.Progress(pIssueId, pDownloadedPercent)
                }
            }
        })
        
        Notifier.addDownloadCompletedListener(object : DownloadCompletedListener {
            override fun downloadCompleted(issueId: String) {
                Timber.tag("EPaperDownloadTracker").d("Issue download completed: $issueId")
                // Completed is set whatever the prior state was, even if no Progress was ever seen
                // for this id.
                mutableDownloadEvents.value = EPaperDownloadEvent.Completed(issueId)
            }
        })
        
        Notifier.addDownloadFailedListener(object : DownloadFailedListener {
            override fun downloadFailed(
                issueId: String?,
                errorInformation: CCIeNewsErrorInformation?
            ) {
                // The error object is logged through its string form and may print as null when
                // the SDK gives no details.
                Timber.tag("EPaperDownloadTracker").d("Issue download failed: $issueId, $errorInformation")
                // The elvis operator maps a null issueId to an empty string, so Failed.id is never
                // null, but a null id and a real empty id then look the same to observers.
                mutableDownloadEvents.value = EPaperDownloadEvent.Failed(issueId ?: "", errorInformation)
            }
        })
    }
}
