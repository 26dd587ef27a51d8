/*
 * Routes taps on menu buttons by view ID: bookmark opens the bookmarks screen through the
 * fragment's nav controller, settings starts the account screen from the fragment, and login is
 * handed to the view model.
 */
package sg.com.selsadex.app.views.bnavigation.menu.listeners

import android.view.View
import androidx.navigation.fragment.findNavController
import org.koin.core.component.KoinComponent
import sg.com.selsadex.app.R
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.app.views.bnavigation.account.AccountFragment
import sg.com.selsadex.app.views.bnavigation.menu.MenuViewModel
import sg.com.selsadex.appbt.views.bnavigation.menu.listeners.OnMenuClickListener
import sg.com.selsadex.app.views.bookmarks.BookmarksFragment

class OnMenuClickListenerImpl(
    val baseFragment: BaseFragment,
    val menuViewModel: MenuViewModel
) : OnMenuClickListener, KoinComponent {

    override fun onClick(v: View?) {
        // A null view, or an ID other than the three listed, does nothing.
        v?.let {
            when (it.id) {
                R.id.imageButtonBookmark -> baseFragment.findNavController()
                    .run(BookmarksFragment.Companion::startFragment)
                R.id.imageButtonSettings -> AccountFragment.startFragment(baseFragment)
                R.id.imageButtonLogin -> menuViewModel.handleLoginClick()
            }
        }
    }

}
