/*
 * Builds the secondary home screen: inflate() creates a layout holding a ViewPager2 and a
 * TabLayout and keeps it in view, then a RenderData state fills the pager with a
 * ZBSecondaryHomeViewPagerAdapter and links the tabs through a TabLayoutMediator whose custom tab
 * views show each section's name. Page changes go through pageChangeCallback, which may pop the
 * analytics stack and swaps the tab icon, while a tab listener keeps the icons in step on
 * selection and unselection. inflate() must run before changeState(), because every step looks the
 * widgets up through view and does nothing while it is null. dispose() undoes the wiring and
 * clears view and the page latch.
 */
package sg.com.selsadex.appbt.views.bnavigation.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.domains.AnalyticHelper
import sg.com.selsadex.appbt.model.SectionItem
import sg.com.selsadex.appbt.views.bnavigation.home.viewpagerhome.CustomizeRecycledViewPool
import sg.com.selsadex.appbt.views.bnavigation.home.viewpagerhome.ViewPagerHomeView
import timber.log.Timber

/**
 * The compose view, search, subscribe and subscription-status hooks of ViewPagerHomeView are left
 * empty here; only inflating, rendering, error display and disposal do work.
 */
class ZBHomeSecondaryViewImpl(private val fragment: Fragment): ViewPagerHomeView,
    KoinComponent {

    /**
     * Root from inflate(); it is null before inflate and after dispose, and all lookups go through
     * it.
     */
    private var view: View? = null
    override fun getComposeView(): ComposeView? = null
    override fun setSearchListener(searchListener: View.OnClickListener) {}
    override fun setSubscribeListener(searchListener: View.OnClickListener) {}
    private val analyticHelper by inject<AnalyticHelper>()
    /**
     * Kept so that dispose() can detach it; each RenderData creates a new one.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Latches to true on the first page past index 0. dispose() resets it, so the initial
     * selection of page 0 on a new view never pops the analytics stack.
     */
    private var tabSelected = false
    /**
     * One instance, so dispose() unregisters the same object that changeState() registered. Trace:
     * page 0 first gives no pop; page 1 sets the latch and pops; going back to page 0 pops again.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Once the user has moved past the first page, every page change pops the analytics stack.
            if (position > 0 && !tabSelected) {
                tabSelected = true
            }
            if (tabSelected) {
                analyticHelper.pop()
            }
            setTabSelect(position)
        }
    }

    /**
     * Shows the selected icon only if the unselected one is currently visible, so a tab already
     * showing its selected icon is left unchanged; other tabs are restored by the listener's
     * onTabUnselected.
     */
    private fun setTabSelect(pos: Int) {
        view?.let {
            val tab = it.findViewById<TabLayout>(R.id.tabLayout).getTabAt(pos)
            val icon =
                tab?.customView?.findViewById<ImageView>(R.id.tabIcon)
            if (icon?.visibility == View.VISIBLE) {
                icon.visibility = View.GONE
                tab?.customView?.findViewById<ImageView>(R.id.tabIconSelected)?.visibility =
                    View.VISIBLE
            }
        }
    }

    /**
     * The tab's own view: the section's name under the unselected icon, which selection swaps for the selected one.
     */
    private fun setCustomTabView(view: View, position: Int): View {
        val tabView = LayoutInflater.from(view.context).inflate(R.layout.zb_home_secondary_tab_item, null)
        // Reads the name from whatever adapter the pager holds; if it is not a
        // HomeViewPagerAdapter or position is past its list, section is null and the label gets
        // null text.
        val section = (view.findViewById<ViewPager2>(R.id.viewPager).adapter as? HomeViewPagerAdapter)?.list?.getOrNull(position)
        tabView.findViewById<TextView>(R.id.tabLabel).text = section?.name
        return tabView
    }

    override fun changeUserSubscribeStatus(isSubscribed: Boolean) {
    }

    override fun changeState(state: ViewPagerHomeView.State) {
        when (state) {
            is ViewPagerHomeView.State.RenderData -> {
                val list: List<SectionItem> = state.list

                // TabLayoutMediator.attach() throws IllegalStateException when the mediator is
                // already attached or the pager has no adapter; such an error is recorded to
                // Crashlytics and the remaining setup is skipped.
                try {
                    view?.let { v ->
                        v.findViewById<ViewPager2>(R.id.viewPager).adapter =
                            ZBSecondaryHomeViewPagerAdapter(fragment, list)
                        v.findViewById<ViewPager2>(R.id.viewPager)
                            .registerOnPageChangeCallback(pageChangeCallback)
                        // autoRefresh true rebuilds the tabs when the adapter's data changes, and
                        // smoothScroll true animates the pager when a tab is clicked.
                        tabLayoutMediator = TabLayoutMediator(v.findViewById(R.id.tabLayout),
                            v.findViewById<ViewPager2>(R.id.viewPager),
                            true,
                            true) { tab, position ->
                            tab.customView = setCustomTabView(v, position)
                        }.apply {
                            attach()
                        }
                        // Swaps between the two icons of each tab's custom view, so that exactly
                        // one of them is visible after a selection change.
                        v.findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object :
                            TabLayout.OnTabSelectedListener {
                            override fun onTabSelected(tab: TabLayout.Tab?) {
                                tab?.customView?.findViewById<ImageView>(R.id.tabIcon)?.visibility =
                                    View.GONE
                                tab?.customView?.findViewById<ImageView>(R.id.tabIconSelected)?.visibility =
                                    View.VISIBLE
                            }

                            override fun onTabUnselected(tab: TabLayout.Tab?) {
                                tab?.customView?.findViewById<ImageView>(R.id.tabIcon)?.visibility =
                                    View.VISIBLE
                                tab?.customView?.findViewById<ImageView>(R.id.tabIconSelected)?.visibility =
                                    View.GONE
                            }

                            override fun onTabReselected(tab: TabLayout.Tab?) {
                            }

                        })
                    }
                } catch (e: IllegalStateException) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
            is ViewPagerHomeView.State.Error -> {
                // The toast uses the context carried in the state, not the view's, but is shown
                // only while a view exists.
                state.let {
                    val context = it.context
                    val ex = it.ex
                    view?.let {
                        Toast.makeText(context, ex.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Runs roughly in the reverse order of changeState(); view is cleared last because the earlier
     * steps find the pager through it.
     */
    override fun dispose() {
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        view?.findViewById<ViewPager2>(R.id.viewPager)?.unregisterOnPageChangeCallback(pageChangeCallback)
        // Any exception from clearing the adapter is logged and recorded rather than thrown, so
        // view and tabSelected below are still reset.
        try {
            val viewPager2 = view?.findViewById<ViewPager2>(R.id.viewPager)
            viewPager2?.adapter = null
        } catch (e: Exception) {
            Timber.e("failed to nullify adapter as observer is not registered.")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        view = null
        tabSelected = false
    }

    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val v =
            inflater.inflate(R.layout.fragment_zb_home_secondary, container, false)
        view = v
        // Keeps one page on each side of the current page created.
        v?.findViewById<ViewPager2>(R.id.viewPager)?.offscreenPageLimit = 1
        // ViewPager2 holds its pages in an internal RecyclerView child, which gets a
        // CustomizeRecycledViewPool in place of the pool it would otherwise create itself.
        view?.findViewById<ViewPager2>(R.id.viewPager)?.let { viewPager ->
            viewPager.children.forEach { view ->
                if (view is RecyclerView)
                    view.setRecycledViewPool(CustomizeRecycledViewPool())
            }
        }
        return view
    }
}
