/*
 * Callback for a tap on one section entry in the menu list.
 */
package sg.com.selsadex.appbt.views.bnavigation.menu.listeners

import sg.com.selsadex.appbt.model.SectionItem

interface OnSectionClickListener {
    fun onItemClicked(section: SectionItem)
}
