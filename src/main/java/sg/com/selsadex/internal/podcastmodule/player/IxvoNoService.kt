/*
 * Start intents are passed to the view model as commands, and a bound client uses the binder to
 * hand over the player and the notification properties. The view model is made in onCreate, and
 * its episode info is observed there. Each emission rebuilds the notification from whatever
 * properties are set at that moment, so until setNotificationProperties is called, null is passed.
 */
package sg.com.selsadex.internal.podcastmodule.player

import android.content.Intent
import android.os.Binder
import android.os.IBinder
import androidx.lifecycle.LifecycleService
import sg.com.selsadex.internal.podcastmodule.model.NotificationProperties
import sg.com.selsadex.internal.podcastmodule.viewModel.IxvoNoVM
import sg.com.selsadex.podcastmodule.player.PodcastPlayer
import sg.com.selsadex.podcastmodule.player.PodcastServiceListener

/**
 * The podcast playback service: its commands (ServiceControls' actions) go to [IxvoNoVM], which plays them on
 * the player that PodcastInstance hands over once bound, and each change of the playing episode updates the
 * notification.
 */
class IxvoNoService : LifecycleService() {
    /**
     * Gives a bound client this very service object, so it can call setPlayer and
     * setNotificationProperties on it.
     */
    inner class StreamServiceBinder : Binder() {
        val service: IxvoNoService get() = this@IxvoNoService
    }

    private val binder = StreamServiceBinder()
    private lateinit var viewModel: IxvoNoVM
    private var notificationProperties: NotificationProperties? = null

    override fun onCreate() {
        super.onCreate()
        viewModel = IxvoNoVM(application)
        // The observer is tied to this service's lifecycle, so it stops at destroy. Because
        // notificationProperties is read at each emission, properties set later apply only from
        // the next change.
        viewModel.ixvoNoInfo.observe(this) { viewModel.displayNotification(this, notificationProperties, it) }
    }

    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        return binder
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // A null intent is skipped. START_NOT_STICKY means the system does not recreate the
        // service just to resume these commands.
        intent?.let { viewModel.handleCommands(this, it) }
        return START_NOT_STICKY
    }

    fun setPlayer(player: PodcastPlayer, listener: PodcastServiceListener?) = viewModel.initPlayer(this, player, listener)

    fun setNotificationProperties(properties: NotificationProperties) {
        notificationProperties = properties
    }

    override fun onDestroy() {
        viewModel.destroyPlayer()
        super.onDestroy()
    }
}
