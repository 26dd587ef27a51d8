/*
 * Routes each bottom-navigation call to a tablet or mobile implementation, both resolved from
 * Koin, and checks Utils.isTablet() on every call rather than once.
 */
package sg.com.selsadex.app.utils

import com.google.android.material.bottomnavigation.BottomNavigationView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.utils.Utils

class DefaultBottomNavViewUtils : BottomNavViewUtils, KoinComponent {

    /**
     * Both fields are injected lazily, so only the branch a call takes gets resolved.
     */
    private val tabletUtils: BottomNavViewTabletUtils by inject()
    private val mobileUtils: BottomNavViewUtils by inject()

    override fun customBtmNavViewItem(bottomNavView: BottomNavigationView) {
        if (Utils.isTablet()) {
            tabletUtils.customBtmNavViewItem(bottomNavView)
        } else {
            mobileUtils.customBtmNavViewItem(bottomNavView)
        }
    }

    /**
     * menuItem is passed unchanged to whichever implementation the device check selects.
     */
    override fun customBtmNavViewItemSelected(bottomNavView: BottomNavigationView, menuItem: Int) {
        if (Utils.isTablet()) {
            tabletUtils.customBtmNavViewItemSelected(bottomNavView, menuItem)
        } else {
            mobileUtils.customBtmNavViewItemSelected(bottomNavView, menuItem)
        }
    }

}
