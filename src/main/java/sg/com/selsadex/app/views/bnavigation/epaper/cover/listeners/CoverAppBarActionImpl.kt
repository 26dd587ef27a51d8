/*
 * Routes app bar clicks: back pops the parent manager's back stack, while delete and more find the
 * child page fragment for a pager position and forward the click when it is a CoverFragment.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.cover.listeners

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.CoverFragment

class CoverAppBarActionImpl(
    private val parentFragmentManager: FragmentManager,
    private val childFragmentManager: FragmentManager
): CoverAppBarAction {
    override fun onBackClicked() {
        parentFragmentManager.popBackStack()
    }

    override fun onClickDelete(viewPagerPosition: Int) {
        // Page fragments are looked up by their pager tag "f<position>"
        val coverFragment = childFragmentManager.findFragmentByTag("f${viewPagerPosition}")
        // A null lookup or a fragment of another type makes the click do nothing.
        if(coverFragment is CoverFragment) {
            coverFragment.onClickDelete()
        }
    }

    override fun onClickMore(viewPagerPosition: Int) {
        // For example, position 2 looks up the tag "f2".
        val coverFragment = childFragmentManager.findFragmentByTag("f${viewPagerPosition}")
        if(coverFragment is CoverFragment) {
            coverFragment.onClickMore()
        }
    }

}
