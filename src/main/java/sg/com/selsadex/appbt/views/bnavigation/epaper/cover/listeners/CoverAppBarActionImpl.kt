/*
 * Sends app bar clicks from the parent fragment to the cover fragment on the given ViewPager page.
 * Back clicks pop the parent fragment manager's back stack.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.cover.listeners

import androidx.fragment.app.FragmentManager
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.CoverFragment

class CoverAppBarActionImpl (
    private val parentFragmentManager: FragmentManager,
    private val childFragmentManager: FragmentManager
) : CoverAppBarAction {

    override fun onClickDelete(viewPagerPosition: Int){
        // Finds the page fragment by the tag "f" plus the position. If no fragment has that tag,
        // or it is not a CoverFragment, the cast gives null and the click is ignored.
        val fragment = childFragmentManager.findFragmentByTag("f$viewPagerPosition") as? CoverFragment
        fragment?.onClickDelete()
    }

    override fun onClickMore(viewPagerPosition: Int) {
        val fragment = childFragmentManager.findFragmentByTag("f$viewPagerPosition") as? CoverFragment
        fragment?.onClickMore()
    }
    override fun onBackClicked() {
        parentFragmentManager.popBackStack()
    }
}
