/*
 * Hook points for customizing a bottom navigation view. Both default to doing nothing, so an
 * implementer can override either one alone.
 */
package sg.com.selsadex.app.utils

import com.google.android.material.bottomnavigation.BottomNavigationView

interface BottomNavViewUtils {
    fun customBtmNavViewItem(bottomNavView: BottomNavigationView) {
        // Do nothing
    }

    fun customBtmNavViewItemSelected(bottomNavView: BottomNavigationView, menuItem: Int) {
        // Do nothing
    }
}
