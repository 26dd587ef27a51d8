/*
 * Reloads the home view model on any click; the clicked view, which may be null, is ignored.
 */
package sg.com.selsadex.appbt.views.bnavigation.home.listeners

import android.view.View
import sg.com.selsadex.appbt.views.bnavigation.home.HomeViewModel

class RefreshClickListener(private val homeViewModel: HomeViewModel) : View.OnClickListener {

    override fun onClick(v: View?) {
        homeViewModel.load()
    }
}
