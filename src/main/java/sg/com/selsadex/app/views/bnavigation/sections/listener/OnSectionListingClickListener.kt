/*
 * Adds to the section click contract a search callback that takes a Context and a callback
 * carrying a section with an expanded flag.
 */
package sg.com.selsadex.app.views.bnavigation.sections.listener

import android.content.Context
import sg.com.selsadex.appbt.model.SectionItem
import sg.com.selsadex.appbt.views.bnavigation.menu.listeners.OnSectionClickListener

interface OnSectionListingClickListener: OnSectionClickListener {
    fun onSearchClickListener(context: Context)
    fun onCollapseExpandSectionItem(sectionItem: SectionItem, isExpanded: Boolean)
}
