/*
 * Implements OnSectionListingClickListener with empty bodies for search, item-click and
 * collapse/expand callbacks, so any section composable given it reacts to no input.
 */
package sg.com.selsadex.app.views.bnavigation.sections.components

import android.content.Context
import sg.com.selsadex.appbt.model.SectionItem
import sg.com.selsadex.app.views.bnavigation.sections.listener.OnSectionListingClickListener

internal class DefaultPreviewListener : OnSectionListingClickListener {
    override fun onSearchClickListener(context: Context) {}

    override fun onItemClicked(section: SectionItem) {}

    override fun onCollapseExpandSectionItem(
        sectionItem: SectionItem,
        isExpanded: Boolean
    ) {
    }
}
