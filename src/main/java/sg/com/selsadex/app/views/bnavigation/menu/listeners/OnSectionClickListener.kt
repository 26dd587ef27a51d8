package sg.com.selsadex.app.views.bnavigation.menu.listeners

import sg.com.selsadex.app.model.SectionItem

/**
 * Called with the SectionItem of the section that was clicked.
 */
interface OnSectionClickListener {

    /**
     * Triggered when item is clicked
     */
    fun onItemClicked(section: SectionItem)
}
