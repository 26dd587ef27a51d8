/*
 * Handles a tap on the bottom navigation tab that is already selected by doing nothing, so a
 * repeat tap neither navigates nor reloads.
 */
package sg.com.selsadex.app.views.bnavigation.nav

import android.view.MenuItem
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView

class BottomNavItemReselectedListener(navController: NavController) :
    BottomNavigationView.OnNavigationItemReselectedListener {
    override fun onNavigationItemReselected(item: MenuItem) {
    }
}
