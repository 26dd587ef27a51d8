package sg.com.selsadex.app.views.bnavigation.sections.listener

import android.content.Context
import sg.com.selsadex.app.model.SectionItem
import sg.com.selsadex.app.views.bnavigation.menu.listeners.OnSectionClickListener

/**
 * Adds search and expand/collapse callbacks to section item click handling.
 */
interface OnSectionListingClickListener: OnSectionClickListener {
    fun onSearchClickListener(context: Context)
    fun onCollapseExpandSectionItem(sectionItem: SectionItem, isExpanded: Boolean)
}
