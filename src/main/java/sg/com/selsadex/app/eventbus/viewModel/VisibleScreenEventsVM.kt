/*
 * Keeps the latest VisibleScreen in LiveData: getLiveData exposes it read-only, and
 * sendVisibleScreen replaces it for every observer.
 */
package sg.com.selsadex.app.eventbus.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sg.com.selsadex.appbt.eventbus.viewModel.VisibleScreen

class VisibleScreenEventsVM : ViewModel() {

    private val mutableVisibleScreen = MutableLiveData<VisibleScreen>()
    private val visibleScreen: LiveData<VisibleScreen> = mutableVisibleScreen

    fun getLiveData() = visibleScreen

    fun sendVisibleScreen(visibleScreen: VisibleScreen) {
        // Assigning value must happen on the main thread; observers receive only the newest
        // screen.
        mutableVisibleScreen.value = visibleScreen
    }

}
