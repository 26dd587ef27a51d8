package sg.com.selsadex.appbt.views.bnavigation.play

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import sg.com.selsadex.appbt.databinding.FragmentSectionPlayBinding
import sg.com.selsadex.appbt.model.SectionItem
import sg.com.selsadex.appbt.views.bnavigation.home.viewpagerhome.ViewPagerHomeView

/**
 * The play tab: a tab per play section over a pager of their pages. The binding is set by
 * inflate() and cleared by dispose(), so state changes after dispose() do nothing.
 */
abstract class BasePlaySectionViewImpl(private val fragment: Fragment) : ViewPagerHomeView {

    var binding: FragmentSectionPlayBinding? = null
    private var mediator: TabLayoutMediator? = null

    /** Set when another screen (the playlist) was opened over this one; the next render keeps the tab last shown. */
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

    override fun getComposeView(): ComposeView? = null

    /** The play layout has no search button. */
    override fun setSearchListener(searchListener: View.OnClickListener) = Unit

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSectionPlayBinding.inflate(inflater, container, false)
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
        val adapter = PlaySectionViewPagerAdapter(fragment, list)
        viewPager.adapter = adapter
        viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
        mediator?.detach()
        mediator = TabLayoutMediator(tabs, viewPager) { tab, position ->
            adapter.displayTabItem(tab, position)
        }.also { it.attach() }

        val position = if (isNewViewOnTop) lastSelectedPosition else selectedIndex
        isNewViewOnTop = false
        tabs.getTabAt(position)?.select()
    }

    override fun dispose() {
        mediator?.detach()
        mediator = null
        binding?.viewPager?.adapter = null
        binding = null
    }
}
