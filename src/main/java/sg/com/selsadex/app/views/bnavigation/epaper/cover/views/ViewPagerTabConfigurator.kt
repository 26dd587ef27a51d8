package sg.com.selsadex.app.views.bnavigation.epaper.cover.views

import android.view.LayoutInflater
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import sg.com.selsadex.app.databinding.EpaperCoverTabItemBinding
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views.adapters.CoverViewPagerAdapter

/**
 * Gives each publication's tab its logo: the plain one, or the selected one on the pager's current
 * page (the tab listener swaps them as the selection moves).
 */
class ViewPagerTabConfigurator(private val viewPager: ViewPager2) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val publication = (viewPager.adapter as? CoverViewPagerAdapter)?.publications?.getOrNull(position) ?: return
        val binding = EpaperCoverTabItemBinding.inflate(LayoutInflater.from(viewPager.context))
        val selected = position == viewPager.currentItem
        publication.iconRes?.let { binding.tabIcon.setImageResource(it) }
        publication.iconSelectedRes?.let { binding.tabIconSelected.setImageResource(it) }
        binding.tabIcon.visibility = if (selected) View.GONE else View.VISIBLE
        binding.tabIconSelected.visibility = if (selected) View.VISIBLE else View.GONE
        tab.customView = binding.root
    }
}
