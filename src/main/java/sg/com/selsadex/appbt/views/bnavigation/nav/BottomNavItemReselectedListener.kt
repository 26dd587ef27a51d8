/*
 * Receives bottom navigation reselection events for a NavController given at construction;
 * reselecting an item takes no action.
 */
package sg.com.selsadex.appbt.views.bnavigation.nav

import android.view.MenuItem
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView

class BottomNavItemReselectedListener(navController: NavController): BottomNavigationView.OnNavigationItemReselectedListener {
    override fun onNavigationItemReselected(item: MenuItem) {

    }
}
