/*
 * Routes both BottomNavViewUtils calls to either a tablet or a phone implementation injected by
 * Koin. The choice is made by Utils.isTablet() on every call, so both methods always pick the same
 * delegate for the same device. The injected delegates are resolved lazily on first use.
 */
package sg.com.selsadex.appbt.utils

import com.google.android.material.bottomnavigation.BottomNavigationView

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DefaultBottomNavViewUtils : KoinComponent, BottomNavViewUtils {

    private val tabletBottomNavViewUtils: BottomNavViewTabletUtils by inject()
    private val bottomNavViewUtils: BottomNavViewUtils by inject()

    override fun customBtmNavViewItem(bottomNavView: BottomNavigationView) {
        // The device check is repeated on each call rather than stored.
        val util: BottomNavViewUtils = if (Utils.isTablet())
            tabletBottomNavViewUtils
        else
            bottomNavViewUtils

        util.customBtmNavViewItem(bottomNavView)
    }

    override fun customBtmNavViewItemSelected(bottomNavView: BottomNavigationView, menuItem: Int) {
        val util: BottomNavViewUtils = if (Utils.isTablet())
            tabletBottomNavViewUtils
        else
            bottomNavViewUtils

        util.customBtmNavViewItemSelected(bottomNavView, menuItem)
    }
}
