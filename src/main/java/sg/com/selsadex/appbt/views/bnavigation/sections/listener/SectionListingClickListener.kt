/*
 * Default click handling for the listing: a section tap goes to the view model's feed launch, and
 * a search tap goes to the activity launcher. The class is open, so a screen can override single
 * callbacks.
 */
package sg.com.selsadex.appbt.views.bnavigation.sections.listener

import android.content.Context
import sg.com.selsadex.appbt.model.SectionItem
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher
import sg.com.selsadex.appbt.views.bnavigation.sections.SectionsViewModel

open class SectionListingClickListener(private val viewModel: SectionsViewModel,
                                       private val activityLauncher: ActivityLauncher) : OnSectionListingClickListener
{
    override fun onItemClicked(section: SectionItem)
    {
        viewModel.launchSectionFeed(section)
    }

    override fun onSearchClickListener(context: Context)
    {
        // The caller's Context is passed straight through to the launcher.
        activityLauncher.launchSearchActivity(context)
    }

    override fun onCollapseExpandSectionItem(sectionItem: SectionItem, isExpanded: Boolean)
    {

    }
}
