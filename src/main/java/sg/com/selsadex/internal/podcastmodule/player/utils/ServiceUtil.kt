/*
 * Wraps binding, starting and unbinding the podcast service so that failures are logged through
 * Timber instead of thrown.
 */
package sg.com.selsadex.internal.podcastmodule.player.utils

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import timber.log.Timber

internal object ServiceUtil {
    fun bind(context: Context, serviceIntent: Intent, serviceConnection: ServiceConnection) {
        context.bindService(
            serviceIntent,
            serviceConnection,
            Context.BIND_INCLUDE_CAPABILITIES or Context.BIND_IMPORTANT or Context.BIND_AUTO_CREATE
        )
    }

    /**
     * Returns the passed intent whether or not the start succeeded; an IllegalStateException is
     * only logged.
     */
    fun startService(context: Context, serviceIntent: Intent) = try {
        context.startService(serviceIntent)
        serviceIntent
    } catch (exception: IllegalStateException) {
        Timber.e(exception)
        serviceIntent
    }

    fun unbind(context: Context, serviceConnection: ServiceConnection) {
        try {
            context.unbindService(serviceConnection)
        } catch (exception: Exception) {
            Timber.e(exception.localizedMessage)
        }
    }
}
