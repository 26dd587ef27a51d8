/*
 * Coordinates podcast features between PodcastService, which persists and plays podcasts, and
 * PodcastDataStore, which holds the in-memory lists the screens read. Each change converts the
 * card model to the podcast module's model and hands it to the service. When the service reports
 * success asynchronously, the returned record is written back into the data store first, and only
 * then are listeners told. Success fans out to the per-call callback, the single shared
 * updateCallback and PodcastClickListener for event tracking. Failures reach only the per-call
 * callback or listener, or the log when adding. Read-only queries go straight to the data store.
 */
package sg.com.selsadex.app.views.bnavigation.play.podcast

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.support.v4.media.session.MediaSessionCompat

import sg.com.selsadex.app.R
import sg.com.selsadex.app.views.bnavigation.MainActivity
import sg.com.selsadex.app.views.bnavigation.play.podcast.listeners.PodcastLoadListenerImpl
import sg.com.selsadex.app.views.bnavigation.play.podcast.listing.toPodcastDataCardModel
import sg.com.selsadex.app.views.bnavigation.play.podcast.listing.toPodcastDataModuleModel
import sg.com.selsadex.app.views.bnavigation.sectionfeed.listeners.PodcastDownloadCallback
import sg.com.selsadex.app.views.bnavigation.sectionfeed.listeners.PodcastUpdateCallback
import sg.com.selsadex.platformdata.models.cards.PodcastData
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.podcast.NotificationData
import sg.com.selsadex.podcast.PodcastService
import sg.com.selsadex.podcast.callbacks.PodcastAddListener
import sg.com.selsadex.podcast.callbacks.PodcastDownloadListener
import sg.com.selsadex.podcast.callbacks.PodcastUpdateListener
import sg.com.selsadex.podcast.data.model.PodcastData as PodcastDataModuleModel
import sg.com.selsadex.podcast.data.model.PodcastType

import timber.log.Timber

/**
 * Holds no podcast state itself: lists live in the data store, and playback and persistence happen
 * in the service.
 */
class PodcastManager(
    podcastDataStore: PodcastDataStore,
    private val podcastService: PodcastService,
    podcastClickListener: PodcastClickListener,
    podcastMessageProvider: PodcastMessageProvider
) {

    private val dataStore = podcastDataStore

    private val clickListener = podcastClickListener

    /**
     * The one optional observer told about each successful queue, removal or download change, in
     * addition to any per-call callback. Registering a new one replaces the old one, and it is
     * never told about failures or about plain addPodcast inserts.
     */
    private var updateCallback: PodcastUpdateCallback? = null

    /**
     * Set up for podcastService
     */
    fun setup(context: Context, mediaSessionCompat: MediaSessionCompat?) {
        // The notification tap opens MainActivity. Request code 0 with FLAG_UPDATE_CURRENT reuses
        // one pending intent across setup calls, and FLAG_IMMUTABLE is required by recent Android
        // versions when targeting them.
        val contentIntent = PendingIntent.getActivity(
            context.applicationContext, 0,
            Intent(context.applicationContext, MainActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Fixed notification id, channel id, channel name, tap intent and small icon for the
        // service's playback notification.
        val notificationData = NotificationData(
            1119,
            "sph-podcast-channel-id",
            "newsapp-podcast-channel",
            contentIntent,
            R.mipmap.ic_launcher,
        )
        // The application context is passed so the service does not keep a reference to whatever
        // Activity or component called setup.
        podcastService.setUp(context.applicationContext, mediaSessionCompat, notificationData)
    }

    /**
     * Bind Podcast Service to see notification
     */
    fun bindService() {
        podcastService.bindService()
    }

    /**
     * Unbind Podcast Service
     */
    fun unbindService() {
        podcastService.unbindService()
    }

    fun destroy(){
        podcastService.destroy()
    }

    fun addAllPodcasts(list: List<FeedData>) {
        // Takes only the podcast of the first listData entry of each feed item and ignores the
        // rest. first() throws NoSuchElementException if any item's listData is empty, and that
        // stops the remaining items from being added.
        list.map { it.listData.first().podcastData }
            .forEach { podcast ->
                addPodcast(podcast)
            }
    }

    /**
     * Add podcast to DB
     */
    fun addPodcast(podcastData: PodcastData) {
        val podcastDataModuleModel = podcastData.toPodcastDataModuleModel()
        // Fire-and-forget: the store gets the podcast only after the database insert succeeds. A
        // failure is only logged, so the caller never learns of it.
        podcastService.addPodcastToDb(
            podcastDataModuleModel,
            object : PodcastAddListener {
                override fun onAddFailure(error: Throwable, podcastId: String) {
                    Timber.e(error, "Failed to add podcast to database.")
                }

                override fun onAddSuccess(podcastDataModuleModel: PodcastDataModuleModel) {
                    dataStore.addPodcast(podcastDataModuleModel.toPodcastDataCardModel())
                }
            })
    }

    /**
     *  Add podcast to queue in DB
     */
    fun addQueued(
        podcastData: PodcastData,
        listener: PodcastUpdateCallback
    ) {
        val podcastDataModuleModel = podcastData.toPodcastDataModuleModel()
        // The store and the callers change only when the service confirms the queue insert, so a
        // failed insert leaves the in-memory queue untouched.
        podcastService.addToQueuePodcast(podcastDataModuleModel,
            object : PodcastUpdateListener {
                override fun onUpdateFailure(
                    error: Throwable,
                    podcastId: String,
                    podcastType: PodcastType
                ) {
                    // The podcast id supplied by the service is dropped, because
                    // PodcastUpdateCallback only takes the error and type.
                    listener.onUpdateFailure(error, podcastType = podcastType)
                }

                override fun onUpdateSuccess(
                    updatedData: PodcastDataModuleModel,
                    podcastType: PodcastType
                ) {
                    // Forces the returned record's type to QUEUED before it is converted. The
                    // store update and the callbacks still use the podcastType argument the
                    // service reported.
                    updatedData.podcastType = PodcastType.QUEUED
                    // The store is updated before any listener runs, so a listener that reads the
                    // store back sees the new state. Each callback gets its own conversion of the
                    // updated record.
                    dataStore.updatePodcast(updatedData.toPodcastDataCardModel(), podcastType)
                    listener.onUpdateSuccess(
                        updatedData.toPodcastDataCardModel(),
                        podcastType = podcastType
                    )
                    updateCallback?.onUpdateSuccess(
                        updatedData.toPodcastDataCardModel(),
                        podcastType = podcastType
                    )
                    clickListener.onAddQueuedClick(updatedData.title)
                }
            })
    }

    /**
     * Remove downloaded podcast
     */
    fun removeDownloadPodcast(
        podcastData: PodcastData,
        callback: PodcastUpdateCallback? = null
    ) {
        val podcastDataModuleModel = podcastData.toPodcastDataModuleModel()
        // Removes only the DOWNLOADED association. On success the store, the optional callback and
        // the shared observer are updated, and the click event is tracked after confirmation.
        podcastService.removePodcast(
            podcastData = podcastDataModuleModel,
            type = PodcastType.DOWNLOADED,
            object : PodcastUpdateListener {
                override fun onUpdateFailure(
                    error: Throwable,
                    podcastId: String,
                    podcastType: PodcastType
                ) {
                    callback?.onUpdateFailure(error, podcastType = podcastType)
                }

                override fun onUpdateSuccess(
                    updatedData: PodcastDataModuleModel,
                    podcastType: PodcastType
                ) {
                    dataStore.updatePodcast(updatedData.toPodcastDataCardModel(), podcastType)
                    callback?.onUpdateSuccess(
                        updatedData.toPodcastDataCardModel(),
                        podcastType = podcastType
                    )
                    clickListener.onRemoveDownloadedPodcastClick(
                        updatedData.title, PodcastType.DOWNLOADED
                    )
                    updateCallback?.onUpdateSuccess(
                        updatedData.toPodcastDataCardModel(),
                        podcastType = podcastType
                    )
                }
            })
    }

    /**
     * Remove podcast from recent play list
     */
    fun removeRecentPlayPodcast(
        podcastData: PodcastData,
        callback: PodcastUpdateCallback? = null
    ) {
        val podcastDataModuleModel = podcastData.toPodcastDataModuleModel()
        // Same flow as removeDownloadPodcast, but for the RECENT_PLAY association and its own
        // tracking event.
        podcastService.removePodcast(
            podcastData = podcastDataModuleModel,
            type = PodcastType.RECENT_PLAY,
            object : PodcastUpdateListener {
                override fun onUpdateFailure(
                    error: Throwable,
                    podcastId: String,
                    podcastType: PodcastType
                ) {
                    callback?.onUpdateFailure(error, podcastType = podcastType)
                }

                override fun onUpdateSuccess(
                    updatedData: PodcastDataModuleModel,
                    podcastType: PodcastType
                ) {
                    dataStore.updatePodcast(updatedData.toPodcastDataCardModel(), podcastType)
                    callback?.onUpdateSuccess(
                        updatedData.toPodcastDataCardModel(),
                        podcastType = podcastType
                    )
                    clickListener.onRemoveRecentPlayFromListingClick(
                        updatedData.title, PodcastType.RECENT_PLAY
                    )
                    updateCallback?.onUpdateSuccess(
                        updatedData.toPodcastDataCardModel(),
                        podcastType = podcastType
                    )
                }
            })
    }

    /**
     * Remove podcast from queue
     */
    fun removeQueuedPodcast(
        podcastData: PodcastData,
        callback: PodcastUpdateCallback? = null,
        isFromPodcast: Boolean = false
    ) {
        // Picks the recent-play flag from the first source that yields a non-null value: the
        // recent-played list, then the listing, then the incoming data. For example, if the id is
        // absent from recent plays but the listing entry says true, true is sent even when
        // podcastData says false.
        val isRecentPlay = dataStore.getRecentPlayedPodcast(podcastData.podcastId)?.isRecentPlay
            ?: dataStore.getListingPodcast(podcastData.podcastId)?.isRecentPlay
            ?: podcastData.isRecentPlay
        val podcastDataModuleModel = podcastData.toPodcastDataModuleModel().apply {
            this.isRecentPlay = isRecentPlay
        }
        podcastService.removePodcast(
            podcastData = podcastDataModuleModel,
            type = PodcastType.QUEUED,
            object : PodcastUpdateListener {
                override fun onUpdateFailure(
                    error: Throwable,
                    podcastId: String,
                    podcastType: PodcastType
                ) {
                    callback?.onUpdateFailure(error, podcastType = podcastType)
                }

                override fun onUpdateSuccess(
                    updatedData: PodcastDataModuleModel,
                    podcastType: PodcastType
                ) {
                    dataStore.updatePodcast(updatedData.toPodcastDataCardModel(), podcastType)
                    callback?.onUpdateSuccess(
                        updatedData.toPodcastDataCardModel(),
                        podcastType = podcastType
                    )
                    updateCallback?.onUpdateSuccess(
                        updatedData.toPodcastDataCardModel(),
                        podcastType = podcastType
                    )
                    // The tracking event depends on the caller. handleQueueRequest passes true for
                    // the podcast-detail event, while list removals keep the default and report
                    // the listing event with the QUEUED type.
                    if (isFromPodcast) {
                        clickListener.onRemoveQueuedFromPodcastClick(updatedData.title)
                    } else {
                        clickListener.onRemoveQueuedFromListingClick(
                            updatedData.title, PodcastType.QUEUED
                        )
                    }
                }
            })
    }

    /**
     * Detaches the shared observer so later successes no longer reach it. Pending service calls
     * still complete and update the store.
     */
    fun removePodcastUpdateListener() {
        updateCallback = null
    }

    /**
     * Replaces any previously registered observer rather than adding a second one.
     */
    fun setPodcastUpdateListener(callback: PodcastUpdateCallback) {
        updateCallback = callback
    }

    fun removePodcast(
        position: Int,
        podcastType: PodcastType,
        callback: PodcastUpdateCallback?,
    ) {
        // position indexes the store's queued or downloaded list. An out-of-range position yields
        // null and does nothing. Other types are ignored silently, and the callback is never
        // invoked for them.
        when (podcastType) {
            PodcastType.QUEUED -> dataStore.getQueuedPodcast(position)?.let {
                removeQueuedPodcast(it, callback)
            }
            PodcastType.DOWNLOADED -> dataStore.getDownloadedPodcast(position)?.let {
                // When the listing holds the same podcast id, its url overwrites the downloaded
                // entry's url before the removal request is built from it.
                dataStore.getListingPodcast(it.podcastId)?.let { listingPodcast ->
                    it.url = listingPodcast.url
                }
                removeDownloadPodcast(it, callback)
            }
            else -> {
            }
        }
    }

    /**
     * Load all queue podcasts from DB
     */
    fun loadAllQueuedPodcasts() {
        // Each load passes a listener bound to one type, which writes the database results into
        // the matching store list. Results arrive asynchronously, so the list may still be empty
        // right after this returns.
        podcastService.loadAllQueuedPodcasts(
            PodcastLoadListenerImpl(dataStore, PodcastType.QUEUED)
        )
    }

    /**
     * Load all downloaded podcasts from DB
     */
    fun loadAllDownloadedPodcasts() {
        podcastService.loadAllDownloadedPodcasts(
            PodcastLoadListenerImpl(dataStore, PodcastType.DOWNLOADED)
        )
    }

    /**
     * Load all recent play podcasts from DB
     */
    fun loadAllRecentPlayPodcasts() {
        podcastService.loadAllRecentPlayPodcasts(
            PodcastLoadListenerImpl(dataStore, PodcastType.RECENT_PLAY)
        )
    }

    /**
     * Handle download podcast request + call event
     */
    fun handleDownloadRequest(
        podcastId: String,
        listener: PodcastDownloadCallback,
        isFullscreen: Boolean = false
    ) {
        // Toggles the download state: an entry already marked downloaded is removed, otherwise a
        // download starts. If the store has no entry for the id, nothing happens and the listener
        // is never called.
        dataStore.getDownloadedPodcast(podcastId)?.let { podcastDataCardModel ->
            if (podcastDataCardModel.isDownloaded) {
                // handle remove podcast
                removeDownloadPodcast(
                    podcastData = podcastDataCardModel,
                    callback = object : PodcastUpdateCallback {
                        override fun onUpdateSuccess(
                            podcastData: PodcastData,
                            podcastType: PodcastType
                        ) {
                            listener.onRemoveSuccess(podcastId = podcastId)
                        }

                        override fun onUpdateFailure(error: Throwable, podcastType: PodcastType) {
                            listener.onRemoveFailure(error = error)
                        }
                    }
                )
                // track click event
                clickListener.onRemoveDownloadClick(podcastDataCardModel.title)
            } else {
                // handle download podcast
                val podcastDataModuleModel = podcastDataCardModel.toPodcastDataModuleModel()
                // Two steps: the file download finishes first, and only its success triggers
                // recording the podcast as downloaded in the database. The store and
                // updateCallback change after that second step succeeds.
                podcastService.downloadPodcast(
                    podcastDataModuleModel,
                    object : PodcastDownloadListener {
                        override fun onDownloadStart(podcastDataModuleModel: PodcastDataModuleModel) {
                            listener.onDownloadStarted(podcastId = podcastDataModuleModel.podcastId)
                        }

                        override fun onDownloadSuccess(podcastDataModuleModel: PodcastDataModuleModel) {
                            podcastService.addToDownloadPodcast(
                                podcastDataModuleModel,
                                object : PodcastUpdateListener {
                                    override fun onUpdateSuccess(
                                        updatedData: PodcastDataModuleModel,
                                        podcastType: PodcastType
                                    ) {
                                        // A failure in either step reaches the caller through the
                                        // same onDownloadFailure, so the caller cannot tell a
                                        // failed transfer from a failed database update.
                                        dataStore.updatePodcast(
                                            updatedData.toPodcastDataCardModel(),
                                            podcastType
                                        )
                                        listener.onDownloadSuccess(updatedData.podcastId)
                                        updateCallback?.onUpdateSuccess(
                                            updatedData.toPodcastDataCardModel(),
                                            podcastType
                                        )
                                    }

                                    override fun onUpdateFailure(
                                        error: Throwable,
                                        podcastId: String,
                                        podcastType: PodcastType
                                    ) {
                                        listener.onDownloadFailure(error)
                                    }
                                }
                            )
                        }

                        override fun onDownloadFailure(podcastId: String, error: Throwable) {
                            listener.onDownloadFailure(error)
                        }

                        // Byte counts are forwarded unchanged; no percentage is computed here.
                        override fun onDownloadProgress(
                            podcastId: String,
                            downloadedLength: Long,
                            contentLength: Long
                        ) {
                            listener.onProgress(podcastId, downloadedLength, contentLength)
                        }
                    })
                // track click event
                clickListener.onAddDownloadClick(podcastDataCardModel.title, isFullscreen)
            }
        }
    }

    /**
     * Handle queue podcast request + call event
     */
    fun handleQueueRequest(podcastId: String, listener: PodcastUpdateCallback): Boolean {
        // The return inside let exits handleQueueRequest itself. The result is the queued state
        // being requested, not whether the request succeeded: true when adding, false when
        // removing or when the id is not in the store.
        dataStore.getQueuedPodcast(podcastId)?.let { podcastDataCardModel ->
            return if (podcastDataCardModel.isQueued) {
                // isFromPodcast = true selects the podcast-detail tracking event in
                // removeQueuedPodcast.
                removeQueuedPodcast(podcastDataCardModel, listener, isFromPodcast = true)
                false
            } else {
                addQueued(podcastDataCardModel, listener)
                true
            }
        }
        return false
    }

    fun getQueuedDownloadedPodcast(
        selectedIndex: Int,
        type: PodcastType
    ): PodcastData? {
        // selectedIndex is a position in the list for the given type, and the three store getters
        // return null for a missing entry. Any other type yields null.
        return when (type) {
            PodcastType.QUEUED -> dataStore.getQueuedPodcast(selectedIndex)
            PodcastType.DOWNLOADED -> dataStore.getDownloadedPodcast(selectedIndex)
            PodcastType.RECENT_PLAY -> dataStore.getRecentPlayedPodcast(selectedIndex)
            else -> null
        }
    }

    /**
     * Delegates entirely to the store, which decides where the sublist starts relative to
     * startData.
     */
    fun getQueuedPodcastsSublist(startData: PodcastData): List<PodcastData> =
        dataStore.getSublistQueuedPodcasts(startData)

    /**
     * Unlike getQueuedDownloadedPodcast, RECENT_PLAY is not served here and gets an empty list.
     */
    fun getInsertedList(type: PodcastType): List<PodcastData> = when (type) {
        PodcastType.QUEUED -> dataStore.getAllQueuedPodcasts()
        PodcastType.DOWNLOADED -> dataStore.getAllDownloadedPodcasts()
        else -> emptyList()
    }

    /**
     * Ids come out in the order of the store's queued list, with no deduplication here.
     */
    fun getSavedQueuedPodcastIds() = dataStore.getAllQueuedPodcasts().map { it.podcastId }

}
