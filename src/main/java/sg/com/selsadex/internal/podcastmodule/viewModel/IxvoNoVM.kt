/*
 * Keeps the state of the podcast playback service: it owns the player, turns service intents into
 * player calls, and merges the player's state and current podcast into one observable value. The
 * player reports through eventListener, which writes the state and podcast LiveData; the mediator
 * folds both into a single IxvoNoInfo, exposed as ixvoNoInfo, and each event is then forwarded to
 * the service listener. initPlayer must run before handleCommands can reach a player.
 * displayNotification turns a given IxvoNoInfo into foreground, plain or removed notifications.
 */
package sg.com.selsadex.internal.podcastmodule.viewModel

import android.app.Application
import android.app.Service.STOP_FOREGROUND_REMOVE
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.compat.IntentAndLayoutCompat
import kotlin.math.abs
import sg.com.selsadex.internal.podcastmodule.model.NotificationProperties
import sg.com.selsadex.internal.podcastmodule.model.PodcastInfo
import sg.com.selsadex.internal.podcastmodule.model.IxvoNoInfo
import sg.com.selsadex.internal.podcastmodule.model.ServiceControls.Podcast.Actions
import sg.com.selsadex.internal.podcastmodule.model.ServiceControls.Podcast.Extras
import sg.com.selsadex.podcastmodule.player.PlayerState
import sg.com.selsadex.podcastmodule.player.PodcastEventListener
import sg.com.selsadex.podcastmodule.player.PodcastPlayer
import sg.com.selsadex.podcastmodule.player.PodcastServiceListener
import timber.log.Timber

internal class IxvoNoVM(application: Application): AndroidViewModel(application) {
    /**
     * Set only by initPlayer; until then each player call in handleCommands is skipped by the safe
     * calls.
     */
    private var player: PodcastPlayer? = null
    /**
     * Receives forwarded state, error and command callbacks; initPlayer sets it and destroyPlayer
     * clears it.
     */
    private var serviceListener: PodcastServiceListener? = null
    /**
     * Created on the first displayNotification call that has non-null properties, then reused for
     * every later notification, so buildNotification always receives the same builder.
     */
    private var notificationBuilder: NotificationCompat.Builder? = null
    private val playerStateLiveData = MutableLiveData<PlayerState>()
    private val podcastInfoLiveData = MutableLiveData<PodcastInfo>()
    /**
     * Holds one IxvoNoInfo instance whose fields the two sources overwrite in place.
     */
    private val streamInfoMediator = MediatorLiveData<IxvoNoInfo>()

    /**
     * Fallback step in milliseconds when a seek, forward or rewind intent carries no value.
     */
    internal val DEFAULT_MILLIS: Long = 5000L
    internal val DEFAULT_PLAYBACK_SPEED: Float = 1f

    /**
     * Seeding all three values keeps the mediator's value non-null, so the ?.apply blocks below
     * always run. They mutate the same IxvoNoInfo instance and reassign it so observers are
     * notified.
     */
    init {
        playerStateLiveData.value = PlayerState.IDLE
        podcastInfoLiveData.value = PodcastInfo()
        streamInfoMediator.value = IxvoNoInfo()

        // Merge player state and podcast info into the combined stream info.
        streamInfoMediator.addSource(playerStateLiveData) {
            // An IDLE state clears the podcast info, so an IDLE update drops the last episode's
            // details from the combined value.
            if (it is PlayerState.IDLE) {
                podcastInfoLiveData.value = PodcastInfo()
            }
            streamInfoMediator.value = streamInfoMediator.value?.apply { playerState = it }
        }
        streamInfoMediator.addSource(podcastInfoLiveData) {
            streamInfoMediator.value = streamInfoMediator.value?.apply { podcastInfo = it }
        }
    }

    var ixvoNoInfo: LiveData<IxvoNoInfo> = streamInfoMediator

    /**
     * Passed to PodcastPlayer.create; each event it receives goes first to the LiveData and then
     * to the service listener.
     */
    private val eventListener: PodcastEventListener = object : PodcastEventListener {
        override fun onPlayerStateChanged(state: PlayerState) {
            // State is published before the info, so while the mediator is observed it first
            // applies the state (resetting the info on IDLE) and then the matching podcast.
            // LiveData.setValue must run on the main thread, so these callbacks must arrive there.
            playerStateLiveData.value = state
            when (state) {
                is PlayerState.BUFFERING -> podcastInfoLiveData.value = state.podcastInfo
                is PlayerState.PLAYING -> podcastInfoLiveData.value = state.podcastInfo
                is PlayerState.READY -> podcastInfoLiveData.value = state.podcastInfo
                is PlayerState.ENDED -> podcastInfoLiveData.value = state.podcastInfo
                else -> podcastInfoLiveData.value = PodcastInfo()
            }
            serviceListener?.onPlayerStateChanged(state)
        }

        override fun onPlayerError(error: Exception?) {
            Timber.e("internal " + "onPlayerError ${error?.message}")
            serviceListener?.onPlayerError(error)
        }
    }

    /**
     * Releases the player and drops the listener, so later events reach only the LiveData.
     */
    fun destroyPlayer() {
        player?.destroy()
        serviceListener = null
    }

    /**
     * Picks the notification handling from the state: active playback makes the service
     * foreground, READY and ENDED repost under the same id, and IDLE removes it. A null
     * notificationProp does nothing.
     */
    fun displayNotification(service: LifecycleService, notificationProp: NotificationProperties?, ixvoNoInfo: IxvoNoInfo) {
        if (notificationProp != null) {
            if (notificationBuilder == null) {
                notificationBuilder = notificationProp.notificationListener.createBuilder(service)
            }
            notificationBuilder?.let {
                val notification = notificationProp.notificationListener.buildNotification(
                    service,
                    notificationProp.serviceNotificationId,
                    it,
                    ixvoNoInfo
                )
                when (ixvoNoInfo.playerState) {
                    is PlayerState.BUFFERING, is PlayerState.PLAYING -> {
                        // From Android 12 (S) the foreground type is passed explicitly as media
                        // playback; older versions use the two-argument overload.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            service.startForeground(notificationProp.serviceNotificationId, notification, FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
                        } else {
                            service.startForeground(notificationProp.serviceNotificationId, notification)
                        }
                    }

                    is PlayerState.READY, is PlayerState.ENDED -> {
                        val notificationManager = NotificationManagerCompat.from(service)
                        // Posting is skipped with a warning when the user has disabled
                        // notifications, and a SecurityException from notify is logged, not
                        // thrown.
                        if (notificationManager.areNotificationsEnabled()) {
                            try {
                                notificationManager.notify(notificationProp.serviceNotificationId, notification)
                            } catch (e: SecurityException) {
                                Timber.e("SecurityException when posting notification: ${e.message}")
                            }
                        } else {
                            Timber.w("Notifications are disabled")
                        }
                    }

                    is PlayerState.IDLE -> {
                        // STOP_FOREGROUND_REMOVE also takes down the notification shown by
                        // startForeground.
                        service.stopForeground(STOP_FOREGROUND_REMOVE)
                    }
                }
            }
        }
    }

    /**
     * The listener is stored before create, so events emitted during creation are already
     * forwarded; the player field is assigned only after create returns.
     */
    fun initPlayer(context: Context, player: PodcastPlayer, listener: PodcastServiceListener?) {
        this.serviceListener = listener
        player.create(context, eventListener)
        this.player = player
    }

    /**
     * Dispatches a service intent by its action; a null or unrecognised action does nothing.
     * Player calls are skipped while no player is set, but the matching listener callbacks still
     * fire.
     */
    fun handleCommands(service: LifecycleService, intent: Intent) {
        val action: String? = intent.action
        if (action != null) {
            when (action) {
                Actions.NO_ACTIONS -> {} // Do nothing.
                Actions.START_SERVICE -> {} // Do nothing.
                Actions.STOP_SERVICE -> {} // Do nothing.
                Actions.PLAY_PODCAST -> {
                    player?.play()
                    serviceListener?.onPlay()
                }
                Actions.PAUSE_PODCAST -> {
                    player?.pause()
                    serviceListener?.onPause()
                }
                Actions.STOP_PODCAST -> {
                    player?.stop()
                    // Stopping also leaves the foreground and removes the notification, apart from
                    // any state the player reports.
                    service.stopForeground(STOP_FOREGROUND_REMOVE)
                    serviceListener?.onStop()
                }
                Actions.SEEK_PODCAST -> {
                    // A missing extra seeks to DEFAULT_MILLIS, and abs turns a negative value
                    // positive, e.g. -3000 becomes 3000; Long.MIN_VALUE has no positive
                    // counterpart and stays negative.
                    val timeMillis = intent.getLongExtra(Extras.SEEK_MILLIS, DEFAULT_MILLIS)
                    val validTime = abs(timeMillis)
                    player?.seek(validTime)
                    serviceListener?.onSeek()
                }
                Actions.FORWARD_PODCAST -> {
                    // Same defaulting as seek: an intent with no extra steps forward 5000 ms.
                    val timeMillis = intent.getLongExtra(Extras.FORWARD_MILLIS, DEFAULT_MILLIS)
                    val validTime = abs(timeMillis)
                    player?.forward(validTime)
                    serviceListener?.onForward()
                }
                Actions.REWIND_PODCAST -> {
                    val timeMillis = intent.getLongExtra(Extras.REWIND_MILLIS, DEFAULT_MILLIS)
                    val validTime = abs(timeMillis)
                    player?.rewind(validTime)
                    serviceListener?.onRewind()
                }
                Actions.SET_PLAYBACK_SPEED -> {
                    // A missing extra falls back to normal speed 1f; unlike the other player
                    // actions, no listener callback follows.
                    val speed = intent.getFloatExtra(Extras.PLAYBACK_SPEED, DEFAULT_PLAYBACK_SPEED)
                    player?.setPlaybackSpeed(speed)
                }
                Actions.LOAD_PODCASTS -> {
                    // Reads the podcast array through the compat helper on Android 13 (TIRAMISU)
                    // and up, and through the deprecated untyped call below that.
                    val parcelables = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        IntentAndLayoutCompat.getParcelableArrayExtra(intent, Extras.PODCASTS)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableArrayExtra(Extras.PODCASTS)
                    }
                    // A missing array ends handling of this intent.
                    if (parcelables == null) {
                        Timber.e("Podcast Url is null.")
                        return
                    }
                    val podCastList = ArrayList<PodcastInfo>()
                    // Elements that are not PodcastInfo are dropped: an array of three with one
                    // foreign element loads two, and an array with no PodcastInfo loads nothing.
                    for (element in parcelables) {
                        if (element is PodcastInfo) {
                            podCastList.add(element)
                        }
                    }
                    if (podCastList.isNotEmpty()) {
                        player?.load(podCastList)
                    }
                }
                Actions.ENQUEUE -> {
                    val podCastInfo: PodcastInfo? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        IntentAndLayoutCompat.getPodcastInfoExtra(intent, Extras.PODCAST) as PodcastInfo?
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra(Extras.PODCAST)
                    }
                    // A missing podcast extra leaves the queue unchanged.
                    podCastInfo?.let {
                        player?.enqueue(it)
                    }
                }
                Actions.DEQUEUE -> {
                    val podCastInfo: PodcastInfo? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        IntentAndLayoutCompat.getPodcastInfoExtra(intent, Extras.PODCAST) as PodcastInfo?
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra(Extras.PODCAST)
                    }
                    podCastInfo?.let {
                        player?.dequeue(it)
                    }
                }
            }
        }
    }
}
