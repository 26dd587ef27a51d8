/*
 * Writes bottom navigation visibility into the activity-scoped MainActivityViewModel, so fragments
 * of the same activity share one isBottomNavViewLiveData value.
 */
package sg.com.selsadex.app.views.bnavigation

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getActivityViewModel
import sg.com.selsadex.platformdata.interfaces.BottomNavVisibilityHandler
import sg.com.selsadex.platformdata.models.basefragment.BottomNavVisibilityData

class BottomNavVisibilityHandlerImpl(private val fragment: Fragment) :
    BottomNavVisibilityHandler {

    override fun update(bottomNavVisibility: BottomNavVisibilityData) {
        // The view model is looked up on each call, and only the zb field of the data is stored.
        fragment
            .getActivityViewModel<MainActivityViewModel>()
            .isBottomNavViewLiveData
            .value =
            bottomNavVisibility.zb
    }
}
