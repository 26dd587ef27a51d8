/*
 * Builds the cover screen from fragment_parent_cover. A pager gets its pages from the subclass
 * adapter, and a tab strip appears only when there is more than one publication. The More and
 * Delete buttons pass the pager's current page to appBarAction, and updateBottomSheetState toggles
 * which of the two is visible. inflate must run before the other calls have any effect. dispose
 * detaches the tabs, clears the adapter and drops the view.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.CoverParentView
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.listeners.CoverAppBarActionImpl
import sg.com.selsadex.loginmodule.utils.EPAPER_VIEWPAGER_CURRENT_POSITION

abstract class BaseCoverParentView(
  fragment: Fragment,
) : CoverParentView {

  /**
   * Null before inflate and after dispose, which makes dispose and updateBottomSheetState do
   * nothing then.
   */
  private var view: View? = null
  /**
   * Set through setAppBarControlCallback; until then the safe calls make button clicks do nothing.
   */
  var appBarAction: CoverAppBarActionImpl? = null

  private var tabLayoutMediator: TabLayoutMediator? = null

  override fun dispose() {
    // The mediator is detached first, so it stops tracking the pager whose adapter is cleared
    // below.
    tabLayoutMediator?.detach()
    tabLayoutMediator = null

    view?.findViewById<ViewPager2>(R.id.viewPager)?.also {
      it.adapter = null
    }
    view = null
  }

  override fun inflate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    view = inflater.inflate(R.layout.fragment_parent_cover, container, false)?.also {
      it.findViewById<ViewPager2>(R.id.viewPager)?.also { viewPager ->
        viewPager.adapter = getCoverViewPagerAdapter()
      }

      // With one or no publication, no mediator or tab listener is created and the tab layout
      // keeps whatever visibility the layout gives it.
      if (getPublications().size > 1) {
        it.findViewById<TabLayout>(R.id.tabLayout).also { tabLayout ->
          tabLayout.visibility = View.VISIBLE
          // Links tabs to pager pages; the configure callback leaves each tab as created.
          tabLayoutMediator = it.findViewById<ViewPager2>(R.id.viewPager)?.let { viewPager ->
            TabLayoutMediator(tabLayout, viewPager, { tab,position ->
            })
          }.also { mediator -> mediator?.attach() }
          // With 3 publications the limit is 3, so every page stays alive instead of being rebuilt
          // on swipe.
          it.findViewById<ViewPager2>(R.id.viewPager)?.offscreenPageLimit =  getPublications().size
          tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
              // Records the selected index in a shared global; the !! throws if a null tab
              // arrives.
              EPAPER_VIEWPAGER_CURRENT_POSITION = tab?.position!!
              // Only tabs whose custom view holds these icon ids change; the selected tab shows
              // tabIconSelected and hides tabIcon.
              tab.customView?.findViewById<ImageView>(R.id.tabIcon)?.visibility = View.GONE
              tab.customView?.findViewById<ImageView>(R.id.tabIconSelected)?.visibility = View.VISIBLE
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
              tab?.customView?.findViewById<ImageView>(R.id.tabIcon)?.visibility = View.VISIBLE
              tab?.customView?.findViewById<ImageView>(R.id.tabIconSelected)?.visibility = View.GONE
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
          })
        }
      }
    }

    view?.also { mView ->
      mView.findViewById<AppCompatImageButton>(R.id.btnMore).setOnClickListener {
        // The index is read when the button is clicked, so it follows any swipes made after
        // inflate.
        appBarAction?.onClickMore(mView.findViewById<ViewPager2>(R.id.viewPager).currentItem)
      }
      mView.findViewById<AppCompatImageButton>(R.id.btnDelete).setOnClickListener {  appBarAction?.onClickDelete(mView.findViewById<ViewPager2>(R.id.viewPager).currentItem)}
    }

    return view
  }

  override fun setAppBarControlCallback(coverParentAppBarActionImpl: CoverAppBarActionImpl) {
    appBarAction = coverParentAppBarActionImpl
  }

  override fun updateBottomSheetState(state: Int) {
    view?.run {
      // Only the collapsed state shows More; every other sheet state shows Delete instead.
      if(state == BottomSheetBehavior.STATE_COLLAPSED) {
        findViewById<AppCompatImageButton>(R.id.btnMore).visibility = View.VISIBLE
        findViewById<AppCompatImageButton>(R.id.btnDelete).visibility = View.GONE
      } else {
        findViewById<AppCompatImageButton>(R.id.btnMore).visibility = View.GONE
        findViewById<AppCompatImageButton>(R.id.btnDelete).visibility = View.VISIBLE
      }
    }

  }

}
