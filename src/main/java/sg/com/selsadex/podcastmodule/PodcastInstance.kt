/*
 * Gives the app one global entry point for podcast playback. setup binds IxvoNoService, creates
 * the player once, and records the media session and notification properties. Once the service
 * connects, the connection callback hands it the player, an internal listener and those
 * properties. Each playback command is packed onto the stored service intent, and the service is
 * started with it, so commands do nothing until bindService has run. The service reports back
 * through the internal listener, which keeps the latest state in LiveData, passes each event to a
 * snapshot of the registered listeners, and mirrors state and metadata into the media session.
 */
package sg.com.selsadex.podcastmodule

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.annotation.DrawableRes
import androidx.annotation.MainThread
import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.Player
import sg.com.selsadex.internal.podcastmodule.model.NotificationProperties
import sg.com.selsadex.internal.podcastmodule.model.PodcastInfo
import sg.com.selsadex.internal.podcastmodule.player.PodcastExoPlayer
import sg.com.selsadex.internal.podcastmodule.player.IxvoNoService
import sg.com.selsadex.internal.podcastmodule.player.utils.ServiceControlsUtil
import sg.com.selsadex.internal.podcastmodule.player.utils.ServiceUtil
import sg.com.selsadex.podcastmodule.notification.DefaultNotification
import sg.com.selsadex.podcastmodule.player.PlayerState
import sg.com.selsadex.podcastmodule.player.PodcastPlayer
import sg.com.selsadex.podcastmodule.player.PodcastServiceListener

object PodcastInstance{
    /**
     * Created on the first setup and kept afterwards, so later setup calls reuse the same player.
     */
    internal var player: PodcastPlayer? = null
    private var streamService: IxvoNoService? = null
    internal var internalNotificationProp: NotificationProperties? = null
    internal var serviceIntent: Intent? = null
    /**
     * Callbacks iterate over a copy of this set, so a listener may add or remove listeners while
     * it is being notified. Being a set, it ignores duplicate registrations.
     */
    internal val externalListeners = mutableSetOf<PodcastServiceListener>()
    /**
     * Starts at IDLE, so new listeners and attachSession always have a state to replay. Only the
     * internal listener writes it.
     */
    private val playerState = MutableLiveData<PlayerState>().apply { value = PlayerState.IDLE }
    private var mediaSession: MediaSessionCompat? = null

    /**
     * Null before setup, or when the player is any PodcastPlayer other than PodcastExoPlayer.
     */
    val exoPlayer: Player? get() {
        return (player as? PodcastExoPlayer)?.currentPlayer
    }

    private val serviceConnection = object: ServiceConnection {
        // Ignores binders of any other type. Otherwise it attaches whatever player and
        // notification properties exist at this moment, so values set later must be pushed by
        // their setters, as setup does.
        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            if (service is IxvoNoService.StreamServiceBinder) {
                streamService = service.service
                // attachSession assigns player only after bindService returns, so this sees it
                // only if the connection callback runs after setup has finished.
                player?.let { player->
                    streamService?.setPlayer(player, internalListener)
                }
                internalNotificationProp?.let {
                    streamService?.setNotificationProperties(it)
                }
            }
        }

        // streamService is left as it is on disconnect.
        override fun onServiceDisconnected(className: ComponentName?) {

        }

    }

    /**
     * Builds a DefaultNotification from the given channel, pending intent and icon (the module's
     * notification mipmap by default), wraps it with the id, and then behaves like the other
     * overload.
     */
    fun setup(
        context: Context,
        mediaSession: MediaSessionCompat?,
        notificationId: Int,
        notificationChannelId: String,
        notificationChannelName: String,
        notificationPendingIntent: PendingIntent,
        @DrawableRes notificationIcon: Int = R.mipmap.sph_notification,
    ){
        attachSession(context, mediaSession)
        internalNotificationProp = NotificationProperties(
            notificationId,
            DefaultNotification(
                mediaSession,
                notificationChannelId, notificationChannelName,
                notificationPendingIntent, notificationIcon
            )
        )
        // If the service is already connected, it gets the new properties now; otherwise
        // onServiceConnected delivers them when the connection completes.
        internalNotificationProp?.let {
            streamService?.setNotificationProperties(it)
        }
    }

    fun setup(
        context: Context,
        mediaSession: MediaSessionCompat?,
        notificationProperties: NotificationProperties,
    ){
        attachSession(context, mediaSession)
        internalNotificationProp = notificationProperties
        internalNotificationProp?.let {
            streamService?.setNotificationProperties(it)
        }
    }

    /**
     * Shared start of both setup overloads: bind, replay the current state, create the player if
     * needed, and remember the session. Calling it again keeps the existing player but replaces
     * the session.
     */
    private fun attachSession(
        context: Context,
        mediaSession: MediaSessionCompat?,
    ){
        bindService(context)
        // Replays the last known state, so listeners registered before setup learn it without
        // waiting for the next event.
        playerState.value?.let { value ->
            externalListeners.toList().forEach {
                it.onPlayerStateChanged(value)
            }
        }
        player = player ?: PodcastExoPlayer(context)
        this.mediaSession = mediaSession
    }

    /**
     * Registers the listener and immediately replays the current state to it. Adding the same
     * listener twice changes nothing beyond a second replay.
     */
    fun addListener(listener: PodcastServiceListener){
        externalListeners.add(listener)

        playerState.value?.let {
            listener.onPlayerStateChanged(it)
        }
    }

    fun removeListener(listener: PodcastServiceListener){
        externalListeners.remove(listener)
    }

    @MainThread
    fun bindService(context: Context){
        // The first bind creates the intent from the application context. Later binds reuse the
        // stored intent, including one that a command has replaced.
        val intent = serviceIntent ?: Intent(context.applicationContext, IxvoNoService::class.java)

        serviceIntent = intent
        // Binding goes through the application context, as unbinding does, so both use the same
        // context whichever component calls them.
        ServiceUtil.bind(context.applicationContext, intent, serviceConnection)
    }

    @MainThread
    fun unbindService(context: Context){
        ServiceUtil.unbind(context.applicationContext, serviceConnection)
    }

    /**
     * Order matters: the session is dropped first so later state changes no longer reach it, stop
     * is sent while serviceIntent is still set, and the binding is released last. The player and
     * listeners are kept.
     */
    @MainThread
    fun destroy(context: Context){
        mediaSession = null
        stop(context)
        unbindService(context)
    }

    /**
     * Converts the list to an array for the packing helper, and an empty list is still sent. Like
     * every command below, this does nothing while serviceIntent is null, that is, before
     * bindService.
     */
    @MainThread
    fun load(context: Context, list: List<PodcastInfo>) {
        serviceIntent?.let {
            val podcasts: Array<PodcastInfo> = list.toTypedArray()
            val intent = ServiceControlsUtil.packLoadPodcastList(it, podcasts)
            ServiceUtil.startService(context, intent)
            // The packed intent replaces the stored one, so each command starts from the intent
            // the previous command produced.
            serviceIntent = intent
        }
    }

    /**
     * Same pattern as load: pack the command onto the stored intent, start the service with it,
     * and keep the result.
     */
    @MainThread
    fun play(context: Context) {
        serviceIntent?.let {
            val intent = ServiceControlsUtil.packPlayPodcast(it)
            ServiceUtil.startService(context, intent)
            serviceIntent = intent
        }
    }

    @MainThread
    fun pause(context: Context) {
        serviceIntent?.let {
            val intent = ServiceControlsUtil.packPausePodcast(it)
            ServiceUtil.startService(context, intent)
            serviceIntent = intent
        }
    }

    @MainThread
    fun stop(context: Context) {
        serviceIntent?.let {
            val intent = ServiceControlsUtil.packStopPodcast(it)
            ServiceUtil.startService(context, intent)
            serviceIntent = intent
        }
    }

    /**
     * timeMillis is passed through unchanged, with no range check here.
     */
    @MainThread
    fun forward(context: Context, timeMillis: Long){
        serviceIntent?.let {
            val intent = ServiceControlsUtil.packForwardPodcast(it, timeMillis)
            ServiceUtil.startService(context, intent)
            serviceIntent = intent
        }
    }

    @MainThread
    fun rewind(context: Context, timeMillis: Long){
        serviceIntent?.let {
            val intent = ServiceControlsUtil.packRewindPodcast(it, timeMillis)
            ServiceUtil.startService(context, intent)
            serviceIntent = intent
        }
    }

    @MainThread
    fun seek(context: Context, timeMillis: Long){
        serviceIntent?.let {
            val intent = ServiceControlsUtil.packSeekPodcast(it, timeMillis)
            ServiceUtil.startService(context, intent)
            serviceIntent = intent
        }
    }

    @MainThread
    fun enqueue(context: Context, podcastInfo: PodcastInfo) {
        serviceIntent?.let {
            val intent = ServiceControlsUtil.packEnqueue(it, podcastInfo)
            ServiceUtil.startService(context, intent)
            serviceIntent = intent
        }
    }

    @MainThread
    fun dequeue(context: Context, podcastInfo: PodcastInfo) {
        serviceIntent?.let {
            val intent = ServiceControlsUtil.packDequeue(it, podcastInfo)
            ServiceUtil.startService(context, intent)
            serviceIntent = intent
        }
    }

    /**
     * speed is forwarded as given, while the media session playback state keeps reporting a speed
     * of 1f.
     */
    @MainThread
    fun setPlaybackSpeed(context: Context, speed: Float) {
        serviceIntent?.let {
            val intent = ServiceControlsUtil.packSetPlaybackSpeed(it, speed)
            ServiceUtil.startService(context, intent)
            serviceIntent = intent
        }
    }

    /**
     * Handed to the service on connection. Every event goes to a copy of externalListeners, so
     * listeners can unregister inside a callback.
     */
    private val internalListener = object: PodcastServiceListener{
        override fun onPlayerError(exception: Exception?) {
            externalListeners.toList().forEach {
                it.onPlayerError(exception)
            }
        }

        override fun onPlayerStateChanged(state: PlayerState) {
            // The state is stored before notifying, so a listener added during a callback gets
            // this state replayed. The LiveData value setter must run on the main thread.
            playerState.value = state
            externalListeners.toList().forEach {
                it.onPlayerStateChanged(state)
            }
            // Playback state is published for every state, including IDLE. The metadata below
            // changes only for states that carry a podcastInfo.
            updateMediaPlaybackState(state)

            when(state){
                is PlayerState.BUFFERING ->{
                    updateMediaSession(state.podcastInfo)
                }
                is PlayerState.PLAYING -> {
                    updateMediaSession(state.podcastInfo)
                }
                is PlayerState.READY -> {
                    updateMediaSession(state.podcastInfo)
                }
                is PlayerState.ENDED -> {
                    updateMediaSession(state.podcastInfo)
                }
                PlayerState.IDLE -> {}
            }
        }

        override fun onPlay() {
            externalListeners.toList().forEach {
                it.onPlay()
            }
        }

        override fun onPause() {
            externalListeners.toList().forEach {
                it.onPause()
            }
        }

        override fun onRewind() {
            externalListeners.toList().forEach {
                it.onRewind()
            }
        }

        override fun onForward() {
            externalListeners.toList().forEach {
                it.onForward()
            }
        }

        override fun onSeek() {
            externalListeners.toList().forEach {
                it.onSeek()
            }
        }

        override fun onStop() {
            externalListeners.toList().forEach {
                it.onStop()
            }
        }

    }

    /**
     * One builder with a fixed set of allowed actions is reused for every update. Only the state,
     * position and speed set in updateMediaPlaybackState change between builds.
     */
    private val playbackStateBuilder = PlaybackStateCompat.Builder()
        .setActions(
            PlaybackStateCompat.ACTION_PAUSE
                    or PlaybackStateCompat.ACTION_PLAY
                    or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                    or PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                    or PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID
                    or PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH
                    or PlaybackStateCompat.ACTION_SKIP_TO_QUEUE_ITEM
        )

    /**
     * Maps the module state to a session state: READY, which is distinct from PLAYING, becomes
     * PAUSED, and ENDED becomes STOPPED. Nothing is published without a session or when the player
     * is not a PodcastExoPlayer, because the position is read from its current player.
     */
    private fun updateMediaPlaybackState(state: PlayerState){
        val state = when(state){
            is PlayerState.BUFFERING ->{
                PlaybackStateCompat.STATE_BUFFERING
            }
            is PlayerState.PLAYING -> {
                PlaybackStateCompat.STATE_PLAYING
            }
            is PlayerState.READY -> {
                PlaybackStateCompat.STATE_PAUSED
            }
            is PlayerState.ENDED -> {
                PlaybackStateCompat.STATE_STOPPED
            }
            PlayerState.IDLE -> {
                PlaybackStateCompat.STATE_NONE
            }
        }
        mediaSession?.let { mediaSession ->

            (player as? PodcastExoPlayer)?.let { player ->
                mediaSession.setPlaybackState( playbackStateBuilder
                    .setState(state, player.currentPlayer.currentPosition, 1f)
                    .build()
                )
            }
        }
    }

    /**
     * Publishes the same keys as PodcastMetadataProvider, writing title, subtitle and image URL
     * under several keys each. It is skipped when no session is attached.
     */
    private fun updateMediaSession(info: PodcastInfo){
        mediaSession?.let { mediaSession ->
            val metaData = MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, info.identifier)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, info.title )
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, info.title)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, info.subtitle)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, info.subtitle)
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, info.audioUrl)
                .putString(MediaMetadataCompat.METADATA_KEY_ART_URI, info.imgUrl)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, info.imgUrl)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, info.imgUrl)
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, info.durationMillis)
            mediaSession.apply {
                setMetadata(metaData.build())
            }
        }
    }
}
