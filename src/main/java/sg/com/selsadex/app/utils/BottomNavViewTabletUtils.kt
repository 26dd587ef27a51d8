/*
 * Tablet variant of the bottom navigation hooks. Both methods defer to the defaults in
 * BottomNavViewUtils, so it behaves like the base interface.
 */
package sg.com.selsadex.app.utils

import com.google.android.material.bottomnavigation.BottomNavigationView

interface BottomNavViewTabletUtils : BottomNavViewUtils {
    override fun customBtmNavViewItem(bottomNavView: BottomNavigationView) {
        super.customBtmNavViewItem(bottomNavView)
    }

    override fun customBtmNavViewItemSelected(bottomNavView: BottomNavigationView, menuItem: Int) {
        super.customBtmNavViewItemSelected(bottomNavView, menuItem)
    }
}
