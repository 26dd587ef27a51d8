/*
 * Turns a list of SectionItem into home view pager pages and custom tab views, one per position.
 * createFragment picks the page type: an item with no subsections gets a section feed fragment
 * from the inherited factory, and any other item gets a ZBHomeSecondaryFragment that is given
 * those subsections. getSecondaryCustomTabAt inflates a tab with a normal icon, a selected icon
 * and a label. It loads both icons with Glide and switches to the dark mode URLs when the night UI
 * mode is on.
 */
package sg.com.selsadex.appbt.views.bnavigation.home

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.model.SectionItem
import sg.com.selsadex.app.views.bnavigation.home.viewpagerhome.BaseHomeViewPagerAdapter
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.FeedType
import sg.com.selsadex.platformdata.models.network.Section

open class HomeViewPagerAdapter(
    fragment: Fragment,
    list: List<SectionItem>
) : BaseHomeViewPagerAdapter(fragment, list) {

    override fun createFragment(position: Int): Fragment {
        val item = list[position]
        // Only code, name, feed and url carry over into the Section; the other SectionItem fields
        // are not passed to the fragment.
        val section = Section(item.code, name = item.name, feed = item.feed, url = item.url)
        return if (item.subsection.isEmpty()) {
            sectionFeedFragmentFactory.newInstance(section, FeedType.VIEWPAGER_HOME, position, getSectionFeedFragmentType())
        } else {
            ZBHomeSecondaryFragment.newInstance(section, item.subsection)
        }
    }

    /**
     * Inflating with a null root is why the lint warning is suppressed. As a result, the layout_
     * attributes on the layout's root are not applied.
     */
    @SuppressLint("InflateParams")
    fun getSecondaryCustomTabAt(position: Int): View? {
        val item = list[position]
        val tabView = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.zb_home_secondary_tab_item, null)
        val tabIconImageView = tabView.findViewById<ImageView>(R.id.tabIcon)
        val tabIconSelectedImageView = tabView.findViewById<ImageView>(R.id.tabIconSelected)
        val tabLabelTextView = tabView.findViewById<TextView>(R.id.tabLabel)

        // When item.icon is empty, neither icon view is loaded and only the label is set.
        if (item.icon.isNotEmpty()) {
            val uiMode = fragment.requireContext().resources.configuration.uiMode
            var iconUrl = item.icon
            var activeIconUrl = item.iconActive
            // The mask keeps only the night bits. Only UI_MODE_NIGHT_YES swaps both URLs to their
            // dark variants, while NO or UNDEFINED keep the light ones.
            when (uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_YES -> {
                    iconUrl = item.iconDarkMode
                    activeIconUrl = item.iconActiveDarkMode
                }
            }
            Glide.with(fragment.requireContext()).load(iconUrl).into(tabIconImageView)
            Glide.with(fragment.requireContext()).load(activeIconUrl).into(tabIconSelectedImageView)
        }
        tabLabelTextView.text = item.name
        return tabView
    }
}
