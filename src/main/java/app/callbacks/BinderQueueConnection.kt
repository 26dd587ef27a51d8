package app.callbacks

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicBoolean

class BinderQueueConnection : ServiceConnection {

    val consumed = AtomicBoolean(false)
    val binders = LinkedBlockingDeque<IBinder>()

    /**
     * Returns the [IBinder] received from the service, waiting until one arrives. Must be called
     * at most once per instance.
     */
    @Throws(InterruptedException::class)
    fun takeBinder(): IBinder {
        // getAndSet enforces the once-only rule across threads, so a second caller fails at once
        // instead of blocking on an empty deque.
        check(consumed.getAndSet(true) == false) { "Binder already consumed" }
        return binders.take()
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // A null binder is dropped, so takeBinder keeps waiting.
        service ?: return
        try {
            binders.put(service)
        } catch (ignored: InterruptedException) {
            // keep going
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {}

}
