/*
 * Binds one service through a connection that ignores its callbacks, and remembers whether the
 * latest bind succeeded so that unbinding happens only after a successful bind.
 */
package sg.com.selsadex.appbt.utils.service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import java.util.concurrent.atomic.AtomicBoolean

class ServiceBindManager<T>(val context: Context, clazz: Class<T>) {
    /**
     * Holds the result of the latest bindService; if the system refuses a bind it stays false and
     * unbindService does nothing.
     */
    private val bound = AtomicBoolean(false)
    private val serviceIntent = Intent(context, clazz)

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {
            /* no-op */
        }

        override fun onServiceDisconnected(componentName: ComponentName?) {
            /* no-op */
        }
    }

    /**
     * A null intent binds with the default intent, which names only the class.
     */
    fun bindService(intent: Intent? = null) {
        if (intent != null) {
            bound.set(context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE))
        } else {
            bound.set(
                context.bindService(
                    serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE
                )
            )
        }
    }

    fun unbindService() {
        if (bound.get()) {
            // Cleared before unbinding, so a second call is a no-op.
            bound.set(false)
            context.unbindService(serviceConnection)
        }
    }
}
