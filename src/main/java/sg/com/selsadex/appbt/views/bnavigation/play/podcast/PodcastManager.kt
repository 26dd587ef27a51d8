/*
 * Connects the app's podcast card models to a podcast service that stores, queues, downloads and
 * removes episodes. Each action converts a card model to the service's module model, asks the
 * service to act, and on success converts the returned module model back and writes it into
 * PodcastDataStore. Results go to the caller's callback and also to an optional shared
 * updateCallback, and a click event is sent through podcastClickListener. Toast-style messages
 * come from podcastMessageProvider only when BuildConfigProvider.isSTPub() is true. The setup,
 * bind, unbind and destroy calls are passed straight to the service.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.podcast

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.support.v4.media.session.MediaSessionCompat
import android.system.ErrnoException
import android.system.OsConstants
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.utils.BuildConfigProvider
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.app.views.bnavigation.MainActivity
import sg.com.selsadex.app.views.bnavigation.play.podcast.PodcastDataStore
import sg.com.selsadex.app.views.bnavigation.play.podcast.listeners.PodcastLoadListenerImpl
import sg.com.selsadex.app.views.bnavigation.play.podcast.listing.toPodcastDataCardModel
import sg.com.selsadex.app.views.bnavigation.play.podcast.listing.toPodcastDataModuleModel
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners.PodcastDownloadCallback
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners.PodcastUpdateCallback
import sg.com.selsadex.platformdata.models.cards.PodcastData
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.podcast.NotificationData
import sg.com.selsadex.podcast.PodcastService
import sg.com.selsadex.podcast.callbacks.PodcastAddListener
import sg.com.selsadex.podcast.callbacks.PodcastDownloadListener
import sg.com.selsadex.podcast.callbacks.PodcastUpdateListener
import sg.com.selsadex.podcast.data.model.PodcastData as PodcastModuleData
import sg.com.selsadex.podcast.data.model.PodcastType
import timber.log.Timber

/**
 * The store is read and written on both sides of every service call: lookups by id or position go
 * through it before a call, and each success callback that updates records writes the result back
 * into it.
 */
class PodcastManager(private val podcastDataStore: PodcastDataStore,
                     private val podcastService: PodcastService,
                     private val podcastClickListener: PodcastClickListener,
                     private val podcastMessageProvider: PodcastMessageProvider) {

    /**
     * Shared observer told about successful queue adds, completed downloads and removals, never
     * about failures; it stays null until setPodcastUpdateListener is called and again after
     * removePodcastUpdateListener.
     */
    private var updateCallback: PodcastUpdateCallback? = null

    /**
     * Takes the podcastData of the first listData item of each feed entry, so first() throws
     * NoSuchElementException for an entry with an empty listData; each add then runs as its own
     * independent service call.
     */
    fun addAllPodcasts(list: List<FeedData>) {
        val podcastData = list.map { it.listData.first().podcastData }
        podcastData.forEach { addPodcast(it) }
    }

    /**
     * The store only learns of the podcast once the service reports success; a failure is only
     * logged, so the store stays unchanged.
     */
    fun addPodcast(podcastData: PodcastData) {
        val podcast = podcastData.toPodcastDataModuleModel()
        val callback = object : PodcastAddListener {
            override fun onAddFailure(error: Throwable, podcastId: String) {
                Timber.e(error, "Failed to add podcast to database.")
            }

            override fun onAddSuccess(podcastData: PodcastModuleData) {
                podcastDataStore.addPodcast(podcastData.toPodcastDataCardModel())
            }
        }

        podcastService.addPodcastToDb(podcast, callback)
    }

    /**
     * On success the order is: optional message, store update, the caller's listener, the shared
     * updateCallback, then the click event; on failure only the message and the caller's listener
     * run.
     */
    fun addQueued(podcastData: PodcastData, listener: PodcastUpdateCallback) {
        val podcast = podcastData.toPodcastDataModuleModel()
        val callback = object : PodcastUpdateListener {
            override fun onUpdateFailure(error: Throwable, podcastId: String, podcastType: PodcastType) {
                if (BuildConfigProvider.isSTPub()) {
                    podcastMessageProvider.showQueueAddFailedMessage()
                }
                listener.onUpdateFailure(error, podcastType)
            }

            override fun onUpdateSuccess(podcastData: PodcastModuleData, podcastType: PodcastType) {

                if (BuildConfigProvider.isSTPub()) {
                    podcastMessageProvider.showQueueAddSuccessMessage()
                }

                // The type is forced to QUEUED before converting, so every card model built below
                // carries it, while the store update and callbacks still receive the podcastType
                // argument the service passed.
                podcastData.podcastType = PodcastType.QUEUED
                podcastDataStore.updatePodcast(podcastData.toPodcastDataCardModel(), podcastType)
                listener.onUpdateSuccess(podcastData.toPodcastDataCardModel(), podcastType)
                updateCallback?.onUpdateSuccess(podcastData.toPodcastDataCardModel(), podcastType)

                podcastClickListener.onAddQueuedClick(podcastData.title)
            }
        }

        podcastService.addToQueuePodcast(podcast, callback)
    }

    /**
     * Only the queued and downloaded lists are exposed here; RECENT_PLAY and any other type give
     * an empty list, even though single-item lookup below does handle RECENT_PLAY.
     */
    fun getInsertedList(type: PodcastType): List<PodcastData> = when (type) {
        PodcastType.QUEUED -> podcastDataStore.getAllQueuedPodcasts()
        PodcastType.DOWNLOADED -> podcastDataStore.getAllDownloadedPodcasts()
        else -> emptyList()
    }

    /**
     * Returns null for types other than the three listed, or whenever the store has no item at
     * that position for the chosen list.
     */
    fun getQueuedDownloadedPodcast(position: Int, type: PodcastType): PodcastData? = when (type) {
        PodcastType.QUEUED -> podcastDataStore.getQueuedPodcast(position)
        PodcastType.DOWNLOADED -> podcastDataStore.getDownloadedPodcast(position)
        PodcastType.RECENT_PLAY -> podcastDataStore.getRecentPlayedPodcast(position)
        else -> null
    }

    fun getQueuedPodcastsSublist(startData: PodcastData) = podcastDataStore.getSublistQueuedPodcasts(startData)

    /**
     * Looks the podcast up by id in the downloaded store; if it is not found nothing happens and
     * the listener is never called. A downloaded podcast is removed; otherwise it is downloaded,
     * except that when isSTPub() is true and the network is mobile only the connect-to-wifi
     * message is shown and the listener gets no call.
     */
    fun handleDownloadRequest(podcastId: String, listener: PodcastDownloadCallback, isFullscreen: Boolean = false) {
        podcastDataStore.getDownloadedPodcast(podcastId)?.run {
            if (isDownloaded) {
                // The wrapper maps the update callback onto the download listener, reporting the
                // id passed in rather than the one the service returns.
                removeDownloadPodcast(this, object : PodcastUpdateCallback {
                    override fun onUpdateFailure(error: Throwable, podcastType: PodcastType) {
                        listener.onRemoveFailure(error)
                    }

                    override fun onUpdateSuccess(podcastData: PodcastData, podcastType: PodcastType) {
                        listener.onRemoveSuccess(podcastId)
                    }
                })

                // Sent as soon as removal is requested, before the service answers, so it fires
                // even if the removal later fails.
                podcastClickListener.onRemoveDownloadClick(title)

            } else {

                if (BuildConfigProvider.isSTPub() && Utils.networkType() == Utils.NetworkType.MOBILE) {
                    podcastMessageProvider.showDownloadConnectWifiMessage()
                } else {
                    val podcast = toPodcastDataModuleModel()
                    podcastService.downloadPodcast(podcast, object : PodcastDownloadListener {

                        override fun onDownloadFailure(podcastId: String, error: Throwable) {

                            if (BuildConfigProvider.isSTPub()) {

                                // Only a direct cause that is an ErrnoException with errno ENOSPC
                                // counts as out of space; any other error, or an errno wrapped one
                                // level deeper, shows the generic failure message.
                                val isNotEnoughSpace =
                                    (error.cause as? ErrnoException)?.errno == OsConstants.ENOSPC
                                if (isNotEnoughSpace) {
                                    podcastMessageProvider.showDownloadNotEnoughSpaceMessage()
                                } else {
                                    podcastMessageProvider.showDownloadFailedMessage()
                                }
                            }

                            listener.onDownloadFailure(error)
                        }

                        override fun onDownloadProgress(podcastId: String, current: Long, total: Long) {
                            listener.onProgress(podcastId, current, total)
                        }

                        override fun onDownloadStart(podcastData: PodcastModuleData) {
                            listener.onDownloadStarted(podcastData.podcastId)
                        }

                        // A finished download is a two-step success: the file arrives, then
                        // addToDownloadPodcast marks the record as downloaded. The caller hears
                        // onDownloadSuccess only after the second step, and if that step fails it
                        // is reported as a download failure.
                        override fun onDownloadSuccess(podcastData: PodcastModuleData) =
                            podcastService.addToDownloadPodcast(podcastData, object : PodcastUpdateListener {

                                override fun onUpdateFailure(error: Throwable, podcastId: String, podcastType: PodcastType) {

                                    if (BuildConfigProvider.isSTPub()) {
                                        podcastMessageProvider.showDownloadFailedMessage()
                                    }

                                    listener.onDownloadFailure(error)
                                }

                                override fun onUpdateSuccess(podcastData: PodcastModuleData, podcastType: PodcastType) {

                                    if (BuildConfigProvider.isSTPub()) {
                                        podcastMessageProvider.showDownloadSuccessMessage()
                                    }

                                    podcastDataStore.updatePodcast(podcastData.toPodcastDataCardModel(), podcastType)
                                    listener.onDownloadSuccess(podcastData.podcastId)
                                    updateCallback?.onUpdateSuccess(podcastData.toPodcastDataCardModel(), podcastType)
                                }
                            })
                    })

                    // Like the removal branch, the click event is sent when the download is
                    // requested, not when it completes.
                    podcastClickListener.onAddDownloadClick(title, isFullscreen)
                }
            }
        }
    }

    /**
     * Returns true only when a queue add was started; it returns false when the id is not in the
     * queued store and also when a removal was started. Outcomes of either action arrive later
     * through the listener.
     */
    fun handleQueueRequest(podcastId: String, listener: PodcastUpdateCallback): Boolean {
        podcastDataStore.getQueuedPodcast(podcastId)?.run {
            if (!isQueued) {
                addQueued(this, listener)
                return true
            } else {
                // Passing true makes the success path send onRemoveQueuedFromPodcastClick instead
                // of the listing variant.
                removeQueuedPodcast(this, listener, true)
            }
        }

        return false
    }

    /**
     * Each of the three loaders gets its own PodcastLoadListenerImpl built from the store and the
     * matching type, so results for one list are kept apart from the others.
     */
    fun loadAllDownloadedPodcasts() {
        val callback = PodcastLoadListenerImpl(podcastDataStore, PodcastType.DOWNLOADED)
        podcastService.loadAllDownloadedPodcasts(callback)
    }

    fun loadAllQueuedPodcasts() {
        val callback = PodcastLoadListenerImpl(podcastDataStore, PodcastType.QUEUED)
        podcastService.loadAllQueuedPodcasts(callback)
    }

    fun loadAllRecentPlayPodcasts() {
        val callback = PodcastLoadListenerImpl(podcastDataStore, PodcastType.RECENT_PLAY)
        podcastService.loadAllRecentPlayPodcasts(callback)
    }

    /**
     * The listener is optional; on success the store is updated first, then the listener, the
     * removal click event tagged DOWNLOADED, and the shared updateCallback, in that order.
     */
    fun removeDownloadPodcast(podcastData: PodcastData, listener: PodcastUpdateCallback? = null) {

        val podcast = podcastData.toPodcastDataModuleModel()
        podcastService.removePodcast(podcast, PodcastType.DOWNLOADED, object : PodcastUpdateListener {
            override fun onUpdateFailure(error: Throwable, podcastId: String, podcastType: PodcastType) {

                if (BuildConfigProvider.isSTPub()) {
                    podcastMessageProvider.showDownloadRemoveFailedMessage()
                }

                listener?.onUpdateFailure(error, podcastType)
            }

            override fun onUpdateSuccess(podcastData: PodcastModuleData, podcastType: PodcastType) {

                if (BuildConfigProvider.isSTPub()) {
                    podcastMessageProvider.showDownloadRemoveSuccessMessage()
                }

                podcastDataStore.updatePodcast(podcastData.toPodcastDataCardModel(), podcastType)
                listener?.onUpdateSuccess(podcastData.toPodcastDataCardModel(), podcastType)
                podcastClickListener.onRemoveDownloadedPodcastClick(podcastData.title, PodcastType.DOWNLOADED)
                updateCallback?.onUpdateSuccess(podcastData.toPodcastDataCardModel(), podcastType)
            }
        })
    }

    /**
     * Removes by list position; a position with no item does nothing, and RECENT_PLAY or any other
     * type is ignored here.
     */
    fun removePodcast(position: Int, podcastType: PodcastType, podcastUpdateCallback: PodcastUpdateCallback?) {
        when (podcastType) {
            PodcastType.QUEUED -> podcastDataStore.getQueuedPodcast(position)?.run {
                removeQueuedPodcast(this, podcastUpdateCallback)
            }
            PodcastType.DOWNLOADED -> podcastDataStore.getDownloadedPodcast(position)?.let {
                val listingPodcast = podcastDataStore.getListingPodcast(it.podcastId)

                listingPodcast?.run {
                    // Here `it` is the downloaded podcast from let, not the run receiver, so the
                    // url of the listing entry with the same id is copied onto the downloaded
                    // entry before it is removed.
                    it.url = listingPodcast.url
                }
                removeDownloadPodcast(it, podcastUpdateCallback)
            }
            else -> {}
        }
    }

    /**
     * With fromPodcast left false the success path sends the listing click event tagged QUEUED;
     * handleQueueRequest passes true.
     */
    fun removeQueuedPodcast(podcastData: PodcastData, listener: PodcastUpdateCallback? = null, fromPodcast: Boolean = false) {

        podcastService.removePodcast(podcastData.toPodcastDataModuleModel(), PodcastType.QUEUED, object : PodcastUpdateListener {
            override fun onUpdateFailure(error: Throwable, podcastId: String, podcastType: PodcastType) {

                if (BuildConfigProvider.isSTPub()) {
                    podcastMessageProvider.showQueueRemoveFailedMessage()
                }
                listener?.onUpdateFailure(error, podcastType)
            }

            override fun onUpdateSuccess(podcastData: PodcastModuleData, podcastType: PodcastType) {

                if (BuildConfigProvider.isSTPub()) {
                    podcastMessageProvider.showQueueRemoveSuccessMessage()
                }

                podcastDataStore.updatePodcast(podcastData.toPodcastDataCardModel(), podcastType)
                listener?.onUpdateSuccess(podcastData.toPodcastDataCardModel(), podcastType)
                updateCallback?.onUpdateSuccess(podcastData.toPodcastDataCardModel(), podcastType)

                if (fromPodcast) {
                    podcastClickListener.onRemoveQueuedFromPodcastClick(podcastData.title)
                } else {
                    podcastClickListener.onRemoveQueuedFromListingClick(podcastData.title, PodcastType.QUEUED)
                }
            }
        })
    }

    /**
     * Unlike the queue and download removals, no message is shown here whatever isSTPub() returns.
     */
    fun removeRecentPlayPodcast(podcastData: PodcastData, listener: PodcastUpdateCallback? = null) {

        podcastService.removePodcast(podcastData.toPodcastDataModuleModel(), PodcastType.RECENT_PLAY, object : PodcastUpdateListener {
            override fun onUpdateFailure(error: Throwable, podcastId: String, podcastType: PodcastType) {
                listener?.onUpdateFailure(error, podcastType)
            }

            override fun onUpdateSuccess(podcastData: PodcastModuleData, podcastType: PodcastType) {
                podcastDataStore.updatePodcast(podcastData.toPodcastDataCardModel(), podcastType)
                listener?.onUpdateSuccess(podcastData.toPodcastDataCardModel(), podcastType)
                podcastClickListener.onRemoveRecentPlayFromListingClick(podcastData.title, PodcastType.RECENT_PLAY)
                updateCallback?.onUpdateSuccess(podcastData.toPodcastDataCardModel(), podcastType)
            }
        })
    }

    fun setPodcastUpdateListener(callback: PodcastUpdateCallback) {
        updateCallback = callback
    }

    /**
     * Builds a PendingIntent that opens MainActivity, using the application context so no activity
     * is held. FLAG_IMMUTABLE is required for PendingIntents on recent Android versions, and
     * FLAG_UPDATE_CURRENT makes a matching existing intent take the new extras. Request code 0,
     * the notification id, the channel id and the channel name are fixed, so repeated setup calls
     * reuse the same notification and channel.
     */
    fun setup(context: Context, mediaSessionCompat: MediaSessionCompat?) {

        val notificationIntent =
            Intent(context.applicationContext, MainActivity::class.java)
        val intent = PendingIntent.getActivity(
            context.applicationContext, 0, notificationIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val notificationData = NotificationData(
            1119, "sph-podcast-channel-id", "sph-podcast-channel",
            intent, R.mipmap.ic_launcher
        )

        podcastService.setUp(context.applicationContext, mediaSessionCompat, notificationData)
    }

    /**
     * These lifecycle calls add no state of their own; ordering between bind, unbind and destroy
     * is left to the service.
     */
    fun bindService() {
        podcastService.bindService()
    }

    fun destroy() {
        podcastService.destroy()
    }

    fun removePodcastUpdateListener() {
        updateCallback = null
    }

    fun unbindService() {
        podcastService.unbindService()
    }
}
