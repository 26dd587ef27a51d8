package com.valtalia.enews.reader

import com.valtalia.enews.events.CCIEventActionEnum
import com.valtalia.enews.events.CCIEventContextEnum
import com.google.android.material.tabs.TabLayout

/**
 * Shows the first page of a section when its tab is selected.
 *
 * @property fragment PagesFragment for showing pages for selected section.
 */
internal class TabSelectedListener(private val fragment: PagesFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab) {
        // not interested
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        // not interested
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Nothing runs while skipOnTabSelectedListener is set.
        fragment.takeUnless { it.skipOnTabSelectedListener }
                ?.run {
                    // The flag stays raised around the page jump so PageChangeListener ignores the
                    // resulting onPageSelected. It must be cleared afterwards, or swipes would
                    // stop updating the section tab.
                    skipOnPageSelectedListener = true
                    showFirstPageForSelectedSection(tab.position)
                    reportSectionEvent(CCIEventContextEnum.CCIEventContextEmbedKitPageView,
                            CCIEventActionEnum.CCIEventActionEmbedKitSectionNavigation)
                    skipOnPageSelectedListener = false
                }

    }

}
