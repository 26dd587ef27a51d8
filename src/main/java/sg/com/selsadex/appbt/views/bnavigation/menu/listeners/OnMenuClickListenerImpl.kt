/*
 * Routes taps on the menu's header buttons by view id. Settings opens the account screen through
 * the fragment, bookmark navigates to bookmarks through the fragment's navigation controller, and
 * login is handed to the view model. A tap on any other id, or a null view, does nothing.
 */
package sg.com.selsadex.appbt.views.bnavigation.menu.listeners

import android.view.View
import androidx.navigation.fragment.findNavController
import org.koin.core.component.KoinComponent
import sg.com.selsadex.appbt.R
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.app.views.bnavigation.account.AccountFragment
import sg.com.selsadex.app.views.bnavigation.menu.MenuViewModel
import sg.com.selsadex.app.views.bookmarks.BookmarksFragment

class OnMenuClickListenerImpl(
    private val baseFragment: BaseFragment,
    private val menuViewModel: MenuViewModel
) :
    OnMenuClickListener, KoinComponent {

    override fun onClick(v: View?) {
        // Inside run, id is the clicked view's id; a null view skips the whole dispatch.
        v?.run {
            when (id) {
                R.id.imageButtonSettings -> {
                    AccountFragment.startFragment(baseFragment)
                }
                R.id.imageButtonBookmark -> {
                    // findNavController needs the fragment to be hosted in a navigation graph, or
                    // this call throws.
                    BookmarksFragment.startFragment(baseFragment.findNavController())
                }
                R.id.imageButtonLogin -> {
                    menuViewModel.handleLoginClick()
                }
                else -> {
                }
            }
        }
    }
}
