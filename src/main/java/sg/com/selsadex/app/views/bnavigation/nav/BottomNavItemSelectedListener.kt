package sg.com.selsadex.app.views.bnavigation.nav

import android.view.MenuItem
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import sg.com.selsadex.app.R

class BottomNavItemSelectedListener(
    navView: BottomNavigationView,
    private val navController: NavController
) : BottomNavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Once the back stack grows too large, going home pops back to it instead of stacking more fragments
        if (navController.currentBackStack.value.size > FRAGMENT_BACKSTACK_LIMIT) {
            // Only home is capped. Other tabs keep adding entries past the limit.
            if (item.itemId == R.id.navigation_home) {
                // Non-inclusive, so home stays on top. Returns false if home is absent, leaving
                // the tab unselected.
                return navController.popBackStack(R.id.navigation_home, false)
            }
        }
        // Finally, we run this statement to navigate to new destination
        navController.navigate(item.itemId)
        // Returning true shows the tapped item as selected.
        return true
    }

    companion object {
        const val FRAGMENT_BACKSTACK_LIMIT = 5
    }
}
