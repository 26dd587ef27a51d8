/*
 * Tablet variant of BottomNavViewUtils. Both overrides only delegate to super, so behavior matches
 * the parent's defaults unless an implementer overrides them.
 */
package sg.com.selsadex.appbt.utils

import com.google.android.material.bottomnavigation.BottomNavigationView

interface BottomNavViewTabletUtils : BottomNavViewUtils {
    override fun customBtmNavViewItem(bottomNavView: BottomNavigationView) {
        super.customBtmNavViewItem(bottomNavView)
    }

    override fun customBtmNavViewItemSelected(bottomNavView: BottomNavigationView, itemId: Int) {
        super.customBtmNavViewItemSelected(bottomNavView, itemId)
    }
}
