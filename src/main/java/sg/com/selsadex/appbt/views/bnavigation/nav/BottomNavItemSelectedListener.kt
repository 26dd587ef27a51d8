/*
 * Routes bottom navigation selections to a NavController: choosing home while the back stack holds
 * more than five entries pops back to the existing home destination instead of pushing again, and
 * any other selection navigates to the item's id as a destination.
 */
package sg.com.selsadex.appbt.views.bnavigation.nav

import android.view.MenuItem
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import sg.com.selsadex.appbt.R

class BottomNavItemSelectedListener(
    navView: BottomNavigationView,
    private val navController: NavController
) : BottomNavigationView.OnNavigationItemSelectedListener {

    companion object {
        const val FRAGMENT_BACKSTACK_LIMIT = 5
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {

        var isNavigationSuccess = true

        navController.run {

            // Pop the fragments in backstack if there are more fragments pushed to the stack
            if (currentBackStack.value.size > FRAGMENT_BACKSTACK_LIMIT && item.itemId == R.id.navigation_home) {
                isNavigationSuccess = popBackStack(R.id.navigation_home, false)
            } else {
                navigate(item.itemId)
            }

        }

        // Only the pop path can report false; navigate either succeeds or throws.
        return isNavigationSuccess
    }
}
