/*
 * Observes Boolean values and passes each one to mainView.visibleNavBar.
 */
package sg.com.selsadex.app.views.bnavigation

import androidx.lifecycle.Observer
import sg.com.selsadex.app.views.bnavigation.main.MainView

class BottomNavViewObserver(
    private val mainView: MainView
) : Observer<Boolean> {

    override fun onChanged(it: Boolean) {
        mainView.visibleNavBar(it)
    }
}
