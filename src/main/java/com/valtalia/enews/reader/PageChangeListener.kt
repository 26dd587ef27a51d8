package com.valtalia.enews.reader

import android.util.Log

import androidx.viewpager.widget.ViewPager

/**
 * Handler thats processes view pager events.
 *
 * @property fragment PagesFragment whose section tab follows the selected page.
 */
internal class PageChangeListener(private val fragment: PagesFragment) : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(index: Int) {
        Log.d("onPageSelected", index.toString())
        // Page changes made in code set skipOnPageSelectedListener first, so only a real page
        // change moves the section tab, and a page jump caused by a tab selection does not
        // reselect the tab.
        fragment.takeIf { !it.skipOnPageSelectedListener
        }?.let {
            // skipOnPageSelectedListener is true it means we reverse set the current pager to selected page index by ourself.
            // so this call back will be called but actually we don't need to follow the pattern to get any results.
            // we only need to serve a real user action.
            val currentPage = it.issue.currentPage
            it.selectSectionTabForCurrentPage(index)
        }
    }
}
