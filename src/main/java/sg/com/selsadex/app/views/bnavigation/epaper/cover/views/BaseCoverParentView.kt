/*
 * Builds the cover screen's view: it inflates the layout, attaches the cover pager adapter and,
 * only when there is more than one publication, shows tabs linked to the pager. The More and
 * Delete buttons pass the pager's current page index to the handler given through
 * setAppBarControlCallback, and a click with no handler set does nothing. updateBottomSheetState
 * decides which of the two buttons is visible. Because binding is lateinit, inflate must run
 * before updateBottomSheetState or dispose, or they throw.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.cover.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import sg.com.selsadex.app.R
import sg.com.selsadex.app.databinding.FragmentParentCoverBinding
import sg.com.selsadex.app.views.bnavigation.epaper.cover.CoverParentView
import sg.com.selsadex.app.views.bnavigation.epaper.cover.listeners.CoverAppBarActionImpl
import sg.com.selsadex.loginmodule.utils.EPAPER_VIEWPAGER_CURRENT_POSITION

abstract class BaseCoverParentView(fragment: Fragment) : CoverParentView {
    protected lateinit var binding: FragmentParentCoverBinding
    /**
     * Created only when tabs are shown, and kept so dispose can detach it.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    var appBarAction: CoverAppBarActionImpl? = null

    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentParentCoverBinding.inflate(inflater, container, false)
        // The adapter must be set before the mediator attaches, because TabLayoutMediator.attach
        // throws when the pager has no adapter.
        binding.viewPager.adapter = coverViewPagerAdapter

        // Tab layout initialization.
        if (publications.size > 1) {
            binding.tabLayout.visibility = View.VISIBLE
            tabLayoutMediator = TabLayoutMediator(
                /* tabLayout = */ binding.tabLayout,
                /* viewPager = */ binding.viewPager,
                /* callback = */ ViewPagerTabConfigurator(binding.viewPager)
            ).also {
                it.attach()
            }

            // With three publications the limit is three, so every page stays created while the
            // user switches tabs.
            binding.viewPager.offscreenPageLimit = publications.size

            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Saves the selected index in a shared top-level variable so that other code
                    // can read which page is open.
                    EPAPER_VIEWPAGER_CURRENT_POSITION = tab?.position!!
                    // Hides the normal icon and shows the selected one. The safe calls skip tabs
                    // without a custom view or without these icons.
                    tab?.customView?.findViewById<ImageView>(R.id.tabIcon)?.visibility = View.GONE
                    tab?.customView?.findViewById<ImageView>(R.id.tabIconSelected)?.visibility =
                        View.VISIBLE
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.customView?.findViewById<ImageView>(R.id.tabIcon)?.visibility = View.VISIBLE
                    tab?.customView?.findViewById<ImageView>(R.id.tabIconSelected)?.visibility =
                        View.GONE
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
        }

        binding.btnMore.setOnClickListener {
            appBarAction?.onClickMore(binding.viewPager.currentItem)
        }

        binding.btnDelete.setOnClickListener {
            appBarAction?.onClickDelete(binding.viewPager.currentItem)
        }

        return binding.root
    }

    override fun setAppBarControlCallback(coverParentAppBarActionImpl: CoverAppBarActionImpl) {
        this.appBarAction = coverParentAppBarActionImpl
    }

    override fun updateBottomSheetState(state: Int) {
        // Only the collapsed state shows More. Every other state, such as expanded or dragging,
        // shows Delete instead.
        if (state == BottomSheetBehavior.STATE_COLLAPSED) {
            binding.btnMore.visibility = View.VISIBLE
            binding.btnDelete.visibility = View.GONE
        } else {
            binding.btnMore.visibility = View.GONE
            binding.btnDelete.visibility = View.VISIBLE
        }
    }

    override fun dispose() {
        // Detaching and clearing the adapter stops the tabs and pager from holding on to pages
        // after the view is gone.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        binding.viewPager.adapter = null
    }
}
