package sg.com.selsadex.appbt.utils

import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Define the utility functions for BottomNavigationView by different flavors
 */
interface BottomNavViewUtils {

    /**
     * Customization for the BottomNavigationView items. Define the customization in the real class
     */
    fun customBtmNavViewItem(bottomNavView: BottomNavigationView) {}

    /**
     * Customization after bottom navigation view item selected.
     */
    fun customBtmNavViewItemSelected(bottomNavView: BottomNavigationView, menuItem: Int) {}
}
