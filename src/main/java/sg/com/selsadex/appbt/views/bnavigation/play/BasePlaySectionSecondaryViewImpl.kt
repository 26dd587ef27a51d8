package sg.com.selsadex.appbt.views.bnavigation.play

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import sg.com.selsadex.appbt.databinding.FragmentPlaySectionSecondaryBinding
import sg.com.selsadex.appbt.model.SectionItem
import sg.com.selsadex.appbt.views.bnavigation.home.viewpagerhome.ViewPagerHomeView

/**
 * The play tab's second row: a tab per sub-section over a pager of their feeds. The binding is set
 * by inflate() and cleared by dispose(), so state changes after dispose() do nothing.
 */
abstract class BasePlaySectionSecondaryViewImpl(private val fragment: Fragment) : ViewPagerHomeView {

    var binding: FragmentPlaySectionSecondaryBinding? = null
    private var mediator: TabLayoutMediator? = null

    /** Set when another screen was opened over this one; the next render keeps the tab last shown. */
    private var isNewViewOnTop = false
    private var lastSelectedPosition = 0

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            lastSelectedPosition = position
        }
    }

    override val tabLayout: TabLayout?
        get() = binding?.tabLayout

    fun setNewViewOnTop(isOnTop: Boolean) {
        isNewViewOnTop = isOnTop
    }

    open fun displayTabItem(tab: TabLayout.Tab, item: SectionItem, position: Int) {
        tab.text = item.name
    }

    /** Called once the sub-section tabs are attached. */
    abstract fun displaySubSections(list: List<SectionItem>)

    /** Shows [position] as the selected tab. */
    abstract fun updateSelectedTab(position: Int)

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPlaySectionSecondaryBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun changeState(state: ViewPagerHomeView.State) {
        when (state) {
            is ViewPagerHomeView.State.RenderData -> displaySectionItems(state.list, state.selectedIndex)
            is ViewPagerHomeView.State.Error -> {
                if (binding != null) Toast.makeText(state.context, state.ex.message, Toast.LENGTH_SHORT).show()
            }
            else -> Unit
        }
    }

    private fun displaySectionItems(list: List<SectionItem>, selectedIndex: Int) {
        val viewPager = binding?.viewPager ?: return
        val tabs = binding?.tabLayout ?: return
        viewPager.adapter = PlaySectionSecondaryViewPagerAdapter(fragment, list)
        viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
        mediator?.detach()
        mediator = TabLayoutMediator(tabs, viewPager) { tab, position ->
            displayTabItem(tab, list[position], position)
        }.also { it.attach() }
        displaySubSections(list)

        val position = if (isNewViewOnTop) lastSelectedPosition else selectedIndex
        isNewViewOnTop = false
        tabs.getTabAt(position)?.let {
            it.select()
            updateSelectedTab(position)
        }
    }

    override fun dispose() {
        mediator?.detach()
        mediator = null
        binding?.viewPager?.adapter = null
        binding = null
    }
}
