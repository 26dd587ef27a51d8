/*
 * Click callbacks for the section listing screen, extending the plain section-click contract with
 * a search action and a collapse/expand notification.
 */
package sg.com.selsadex.appbt.views.bnavigation.sections.listener

import android.content.Context
import sg.com.selsadex.appbt.model.SectionItem
import sg.com.selsadex.appbt.views.bnavigation.menu.listeners.OnSectionClickListener

interface OnSectionListingClickListener : OnSectionClickListener
{
    fun onSearchClickListener(context: Context)
    fun onCollapseExpandSectionItem(sectionItem: SectionItem, isExpanded: Boolean)
}
