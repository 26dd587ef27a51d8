/*
 * Holds one MutableLiveData per string tag; observe must run before get, because only observe
 * creates the entry that get returns.
 */
package sg.com.selsadex.app.domains

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class MutableMapLiveData<T> {

    private val liveDataByTag  = HashMap<String, LiveData<T>?>()

    fun clear() = liveDataByTag.clear()

    operator fun get(tag: String) = liveDataByTag[tag] as MutableLiveData<T>?

    fun observe(
        lifecycle: LifecycleOwner,
        observer: Observer<T>,
        tag: String
    ) {
        val ld = MutableLiveData<T>()
        ld.observe(lifecycle, observer)
        // A repeated tag replaces the stored entry, yet the earlier LiveData keeps its observer.
        liveDataByTag[tag] = ld
    }

    fun remove(tag: String) {
        liveDataByTag.remove(tag)
    }

}
