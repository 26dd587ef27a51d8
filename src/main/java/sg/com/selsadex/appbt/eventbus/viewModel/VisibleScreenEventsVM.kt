/*
 * Carries the most recently reported VisibleScreen to observers, exposing only a read-only
 * LiveData view.
 */
package sg.com.selsadex.appbt.eventbus.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class VisibleScreenEventsVM : ViewModel() {

    private val mutableLiveData = MutableLiveData<VisibleScreen>()
    val liveData: LiveData<VisibleScreen>
        get() = mutableLiveData

    fun sendVisibleScreen(visibleScreen: VisibleScreen) {
        // Setting value must happen on the main thread, and observers only ever see the latest
        // screen.
        mutableLiveData.value = visibleScreen
    }

}
