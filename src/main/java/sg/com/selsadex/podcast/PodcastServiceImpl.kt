/*
 * Acts as the single entry point for podcast playback, storage and downloads. On construction it
 * loads its Koin modules, and the injected play, database and download services are resolved
 * lazily on first use, after those modules exist. Player events reach internalListener once setUp
 * has registered it. internalListener turns each PlayerState into a PodcastStates value, updates
 * currentData, and forwards the result to every external listener. destroy detaches that listener
 * and tears down playback, while dispose separately unloads the modules loaded in init.
 */
package sg.com.selsadex.podcast

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import com.google.android.exoplayer2.Player
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.module.Module
import sg.com.selsadex.podcast.callbacks.PodcastAddListener
import sg.com.selsadex.podcast.callbacks.PodcastControlsListener
import sg.com.selsadex.podcast.callbacks.PodcastDownloadListener
import sg.com.selsadex.podcast.callbacks.PodcastLoadListener
import sg.com.selsadex.podcast.callbacks.PodcastUpdateListener
import sg.com.selsadex.podcast.data.db.PodcastDbService
import sg.com.selsadex.podcast.data.db.toPodcastData
import sg.com.selsadex.podcast.data.model.PodcastData
import sg.com.selsadex.podcast.data.model.PodcastType
import sg.com.selsadex.podcast.di.KoinInjector
import sg.com.selsadex.podcast.di.downloadModule
import sg.com.selsadex.podcast.di.listenOnModule
import sg.com.selsadex.podcast.di.moduleCommon
import sg.com.selsadex.podcast.di.modulePlay
import sg.com.selsadex.podcast.di.moduleQueue
import sg.com.selsadex.podcast.download.PodcastDownLoadService
import sg.com.selsadex.podcast.play.PodcastPlayService
import sg.com.selsadex.podcastmodule.player.PlayerState
import sg.com.selsadex.podcastmodule.player.PodcastServiceListener

internal class PodcastServiceImpl : PodcastService,KoinComponent {

    /**
     * Holds the podcast from the latest READY or BUFFERING event. It is cleared on ENDED and on a
     * non-error IDLE, and it is used to fill in the podcast of an Error state.
     */
    private var currentData : PodcastData? = null
    /**
     * The same list instance is passed to loadModules in init and to unloadModules in dispose, so
     * both calls act on the same modules.
     */
    private val modules : List<Module> = listOf(moduleCommon, modulePlay, moduleQueue, downloadModule, listenOnModule)

    /* This is the initial state of the Podcast Service. */
    private var state : PodcastStates = PodcastStates.Idle

    private val playService: PodcastPlayService  by inject()
    private val dbService: PodcastDbService  by inject()
    private val downloadService: PodcastDownLoadService  by inject()

    /**
     * Because this is a set, adding the same listener twice keeps one entry, so each event reaches
     * that listener once.
     */
    private val externalListeners = mutableSetOf<PodcastControlsListener>()

    init {
        KoinInjector.loadModules(modules)
    }

    /* Forwards the player events to all the external listeners. */
    private val internalListener = object : PodcastServiceListener{
        override fun onForward() {
            // Iterating over a copy lets a listener add or remove listeners inside its callback
            // without a ConcurrentModificationException on the set.
            externalListeners.toList().forEach { listener ->
                listener.onForward()
            }
        }

        override fun onPause() {
            externalListeners.toList().forEach { listener ->
                listener.onPause()
            }
        }

        override fun onPlay() {
            externalListeners.toList().forEach { listener ->
                listener.onPlay()
            }
        }

        override fun onPlayerError(exception: Exception?) {
            // A null exception is dropped, and no listener's onError is called.
            exception?.let {
                externalListeners.toList().forEach { listener ->
                    listener.onError(exception)
                }
            }
        }

        /**
         * When the player state changes, the podcast state and current data are updated accordingly
         */
        override fun onPlayerStateChanged(state: PlayerState) {
            when(state) {
                is PlayerState.IDLE -> {
                    // An Error state survives the player going idle. For example, if
                    // updateInternalState set Error(e, null) while currentData held podcast A, the
                    // next IDLE keeps Error and sets its data to A, so listeners learn which
                    // podcast failed.
                    if(this@PodcastServiceImpl.state !is PodcastStates.Error) {
                        this@PodcastServiceImpl.state = PodcastStates.Idle
                        currentData = null
                    }
                    else (this@PodcastServiceImpl.state as PodcastStates.Error).data = currentData
                }
                is PlayerState.READY -> {
                    val podcastData = toPodcastData(state.podcastInfo)
                    this@PodcastServiceImpl.state = PodcastStates.Ready(podcastData)
                    currentData = podcastData
                }
                is PlayerState.BUFFERING ->{
                    val podcastData = toPodcastData(state.podcastInfo)
                    this@PodcastServiceImpl.state = PodcastStates.Buffering(podcastData)
                    currentData = podcastData
                }
                is PlayerState.PLAYING -> {
                    // PLAYING leaves currentData as set by the preceding READY or BUFFERING event.
                    val podcastData = toPodcastData(state.podcastInfo)
                    this@PodcastServiceImpl.state = PodcastStates.Playing(podcastData)
                }
                is PlayerState.ENDED -> {
                    val podcastData = toPodcastData(state.podcastInfo)
                    this@PodcastServiceImpl.state = PodcastStates.Ended(podcastData)
                    // The Ended state still carries the podcast, but currentData is cleared so a
                    // later IDLE has nothing to attach.
                    currentData = null
                }
            }

            // Every external listener receives the resulting state after every player state
            // change, including an unchanged Error state.
            externalListeners.toList().forEach { listener ->
                listener.onStateChange(this@PodcastServiceImpl.state)
            }
        }

        override fun onRewind() {
            externalListeners.toList().forEach { listener ->
                listener.onRewind()
            }
        }

        override fun onSeek() {

        }

        override fun onStop() {
            // The state becomes Idle here without clearing currentData. Listeners get onStop, not
            // onStateChange, so they do not see the new Idle state through onStateChange from this
            // path.
            state = PodcastStates.Idle
            externalListeners.toList().forEach { listener ->
                listener.onStop()
            }
        }

    }

    override fun setUp(
        context: Context,mediaSession: MediaSessionCompat?,notificationData: NotificationData
    ) {
        playService.setup(context,mediaSession,notificationData)
        // Until this runs, player events do not reach this class's listener, so external listeners
        // get no playback callbacks.
        playService.addListener(internalListener)
    }

    override fun updateInternalState(podcastState: PodcastStates){
        // External listeners are not notified here. They see this state on the next player state
        // change, or immediately when they are added.
        state = podcastState
    }

    override fun addListener(listener: PodcastControlsListener){
        externalListeners.add(listener)
        // A newly added listener is brought up to date at once with the current state, even if it
        // was already registered.
        listener.onStateChange(state)
    }

    override fun removeListener(listener: PodcastControlsListener) {
        externalListeners.remove(listener)
    }

    override fun bindService() {
        playService.bindService()
    }

    override fun unbindService() {
        playService.unbindService()
    }

    override fun destroy(){
        // The internal listener is detached before the play service is destroyed, so events raised
        // during teardown are not forwarded.
        playService.removeListener(internalListener)
        playService.destroy()
    }

    fun dispose(){
        // This method is not part of PodcastService and is not called by destroy. It only undoes
        // the module loading done in init.
        KoinInjector.unloadModules(modules)
    }

    override fun getExoPlayer(): Player? {
        return playService.getPlayer()
    }

    override fun playPodcast(podcasts: List<PodcastData>) {
        // The list must be loaded into the play service before playPodcast is called, so that
        // playback starts on these podcasts.
        playService.load(podcasts)
        playService.playPodcast()
    }

    override fun resumePodcast() {
        playService.resumePodcast()
    }

    override fun pausePodcast() {
        playService.pausePodcast()
    }

    override fun forwardPodcast(mlTime: Long) {
        playService.forwardPodcast(mlTime)
    }

    override fun rewindPodcast(mlTime: Long) {
        playService.rewindPodcast(mlTime)
    }

    override fun stopPodcast() {
        playService.stopPodcast()
    }

    override fun setPlaybackSpeed(speed: Float){
        playService.setPlaybackSpeed(speed)
    }


    override fun addToRecentPlayPodcast(
        podcastData: PodcastData,
        listener: PodcastUpdateListener?
    ) {
        dbService.addRecentPlay(podcastData,listener)
    }

    override fun loadAllRecentPlayPodcasts(listener: PodcastLoadListener) {
        dbService.getAllRecentPlays(listener)
    }

    override fun addToDownloadPodcast(
        podcastData: PodcastData,
        listener: PodcastUpdateListener
    ) {
        dbService.addPodcastToDownload(podcastData,listener)
    }

    override fun loadAllDownloadedPodcasts(listener: PodcastLoadListener) {
        dbService.getAllDownloadedPodcasts(listener)
    }

    override fun addToQueuePodcast(podcastData: PodcastData, listener: PodcastUpdateListener) {
        dbService.addPodcastToQueue(podcastData,listener)
    }

    override fun loadAllQueuedPodcasts(listener: PodcastLoadListener) {
        dbService.getAllQueuedPodcasts(listener)
    }

    override fun removePodcast(
        podcastData: PodcastData,
        type: PodcastType,
        listener: PodcastUpdateListener
    ) {
        // Removal is routed by list type. Any other type does nothing and never calls the
        // listener.
        when(type){
            PodcastType.QUEUED -> dbService.removePodcastFromQueue(podcastData,listener)
            PodcastType.DOWNLOADED -> {
                dbService.removePodcastFromDownload(podcastData,listener)
                // Deleting the file reports nothing to the listener, which only hears about the
                // database removal.
                downloadService.removePodcastFile(podcastData)
            }
            PodcastType.RECENT_PLAY ->{
                dbService.removePodcastFromRecentPlay(podcastData,listener)
            }
            else -> {

            }
        }
    }

    override fun downloadPodcast(podcastData: PodcastData, listener: PodcastDownloadListener) {
        // Progress and results arrive through the listener passed to the download service.
        downloadService.download(podcastData,listener)
    }

    override fun addPodcastToDb(
        podcastData: PodcastData,
        listener: PodcastAddListener
    ) {
        dbService.addPodcast(podcastData,listener)
    }
}
