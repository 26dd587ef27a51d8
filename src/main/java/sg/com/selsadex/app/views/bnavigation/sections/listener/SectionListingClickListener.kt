/*
 * Routes section-list clicks: search opens through the ActivityLauncher with the caller's Context,
 * and an item click asks the SectionsViewModel to launch that section's feed.
 */
package sg.com.selsadex.app.views.bnavigation.sections.listener

import android.content.Context
import sg.com.selsadex.appbt.model.SectionItem
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.appbt.views.bnavigation.sections.SectionsViewModel

open class SectionListingClickListener(
    private val viewModel: SectionsViewModel,
    private val activityLauncher: ActivityLauncher
) : OnSectionListingClickListener {
    override fun onSearchClickListener(context: Context) {
        activityLauncher.launchSearchActivity(context)
    }

    /**
     * Has no effect here; the class is open, so a subclass may override it.
     */
    override fun onCollapseExpandSectionItem(sectionItem: SectionItem, isExpanded: Boolean) {

    }

    override fun onItemClicked(section: SectionItem) {
        viewModel.launchSectionFeed(section)
    }
}
