/*
 * Implements OnSectionListingClickListener with each overridden callback left empty, so a
 * component given this listener does nothing on search, item clicks or collapse/expand.
 */
package sg.com.selsadex.app.views.bnavigation.sections.components

import android.content.Context
import sg.com.selsadex.appbt.model.SectionItem
import sg.com.selsadex.app.views.bnavigation.sections.listener.OnSectionListingClickListener

internal class BookmarkPreviewListener : OnSectionListingClickListener {
    override fun onSearchClickListener(context: Context) {}

    override fun onItemClicked(section: SectionItem) {}

    override fun onCollapseExpandSectionItem(
        sectionItem: SectionItem,
        isExpanded: Boolean
    ) {
    }
}
