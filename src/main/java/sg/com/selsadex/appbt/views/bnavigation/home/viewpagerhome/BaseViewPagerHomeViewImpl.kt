/*
 * Builds the home screen's section pager and its tabs. inflate must run first: it creates the
 * layout, finds the pager, the tabs and the search button, and sets up the pager's internal list.
 * changeState then sends render states to displaySectionItems and error states to a toast. Each
 * render replaces the adapter, the page callback and the tab mediator, and removes the previous
 * ones first. dispose drops every view reference, so later renders do nothing until inflate runs
 * again.
 */
package sg.com.selsadex.appbt.views.bnavigation.home.viewpagerhome

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageButton
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.domains.AnalyticHelper
import sg.com.selsadex.appbt.model.SectionItem
import sg.com.selsadex.appbt.views.bnavigation.home.HomeViewPagerAdapter

abstract class BaseViewPagerHomeViewImpl(private val fragment: Fragment) : ViewPagerHomeView, KoinComponent {
    val analyticHelper: AnalyticHelper by inject()

    var rootView: View? = null

    var viewPager: ViewPager2? = null
    override var tabLayout: TabLayout? = null
    var searchButton: AppCompatImageButton? = null

    var mediator: TabLayoutMediator? = null
    /**
     * Becomes true the first time a page past index 0 is selected and never resets. For example,
     * on page 0 at start nothing is cleared; selecting page 1 sets it and clears chapters;
     * returning to page 0 clears them again.
     */
    var isTabScrolledPreviously = false
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun getComposeView(): ComposeView? {
        return null
    }

    /**
     * LoadPrayerTime falls into the empty branch, so this view ignores it.
     */
    override fun changeState(state: ViewPagerHomeView.State) {
        when (state) {
            is ViewPagerHomeView.State.RenderData -> {
                displaySectionItems(state.list, state.selectedIndex)
            }
            is ViewPagerHomeView.State.Error -> {
                showError(state.context, state.ex)
            }
            else -> {

            }
        }
    }

    open fun displaySectionItems(list: List<SectionItem>, selectedIndex: Int) {
        viewPager?.let { vPager ->
            mediator?.detach()
            mediator = null
            pageChangeCallback?.let { vPager.unregisterOnPageChangeCallback(it) }
            vPager.adapter = HomeViewPagerAdapter(fragment, list)
            val callback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    if (position > 0) {
                        if (!isTabScrolledPreviously) {
                            isTabScrolledPreviously = true
                        }
                    }
                    if (isTabScrolledPreviously) analyticHelper.clearAllChapters()
                }
            }
            pageChangeCallback = callback
            vPager.registerOnPageChangeCallback(callback)
            tabLayout?.let { tabLay ->
                val attachedMediator =
                    TabLayoutMediator(tabLay, vPager, true, true) { tab, position ->
                        val sectionItem = list[position]
                        displayTabItem(tab, sectionItem, position)
                    }
                mediator = attachedMediator
                attachedMediator.attach()

                // attach() registers the mediator's own tab-selected listener; this removes it
                // along with any others and installs the replacement below. It must come after
                // attach, or the mediator's listener would come back.
                tabLay.clearOnTabSelectedListeners()
                tabLay.addOnTabSelectedListener(
                    ViewPagerOnTabSelectedListener(vPager, true)
                )
                // With the default selectedIndex of -1, or any index outside the tabs, getTabAt
                // returns null and the current tab stays.
                tabLay.getTabAt(selectedIndex)?.select()
            }
        }
    }

    open fun displayTabItem(tab: TabLayout.Tab, item: SectionItem, position: Int) {
        tab.text = item.name
    }

    override fun dispose() {
        mediator?.detach()
        mediator = null
        // Detaching the adapter lets the pages it created be released along with the view.
        viewPager?.adapter = null
        viewPager = null
        tabLayout = null
        searchButton = null
        rootView = null
    }

    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView =
            inflater.inflate(R.layout.fragment_viewpager_home, container, false)
        // The pager id comes from the composescreen module's R, while the other ids come from this
        // app's R.
        viewPager = rootView?.findViewById(sg.com.selsadex.composescreen.R.id.viewPager)
        tabLayout = rootView?.findViewById(R.id.tabLayout)
        searchButton = rootView?.findViewById(R.id.btnSearch)
        // Keeps one page on each side of the visible one built.
        viewPager?.offscreenPageLimit = 1
        // Added customize [RecycledViewPool] for child RecyclerViews
        viewPager?.children?.forEach {
            if (it is RecyclerView) {
                // Declare and set [RecyclerView.RecycledViewPool]
                val pool = CustomizeRecycledViewPool()
                it.setRecycledViewPool(pool)
            }
        }
        return rootView
    }

    override fun setSearchListener(searchListener: View.OnClickListener) {
        searchButton?.setOnClickListener(searchListener)
    }

    fun showError(context: Context, ex: Throwable) {
        // The toast appears only between inflate and dispose.
        if (rootView != null) {
            Toast.makeText(context, ex.message, Toast.LENGTH_SHORT).show()
        }
    }
}
