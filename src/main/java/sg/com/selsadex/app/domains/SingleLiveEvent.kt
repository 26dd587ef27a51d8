/*
 * LiveData that hands each set value to observers once. setValue raises the pending flag, and each
 * wrapped observer clears it with compareAndSet before forwarding, so only the first observer
 * notified gets the value.
 */
package sg.com.selsadex.app.domains

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    /**
     * Emits a null value to the observer.
     */
    @MainThread
    fun call() {
        value = null
    }

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        hasActiveObservers()

        // Only deliver a value once per setValue call
        super.observe(owner) { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    @MainThread
    override fun setValue(t: T?) {
        // The flag is raised before super.setValue notifies observers, so it is already set when
        // they check it.
        pending.set(true)
        super.setValue(t)
    }

    companion object
}
