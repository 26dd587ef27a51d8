/*
 * Binds and unbinds one service class through a shared connection whose callbacks do nothing,
 * remembering whether the last bind succeeded so unbind runs only after a successful bind.
 */
package sg.com.selsadex.app.utils.service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import java.util.concurrent.atomic.AtomicBoolean

class ServiceBindManager<T>(val context: Context, clazz: Class<T>) {
    private val isBound = AtomicBoolean(false)
    private val bindIntent = Intent(context, clazz)

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {}

        override fun onServiceDisconnected(name: ComponentName?) {}
    }

    fun bindService(intent: Intent? = null) {
        if (intent != null) {
            // The flag holds only the latest bind's result; a failed bind leaves it false.
            isBound.set(context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE))
        } else {
            isBound.set(context.bindService(bindIntent, serviceConnection, Context.BIND_AUTO_CREATE))
        }
    }

    fun unbindService() {
        if (isBound.get()) {
            // Clearing the flag first makes a second unbind call do nothing.
            isBound.set(false)
            context.unbindService(serviceConnection)
        }
    }
}
