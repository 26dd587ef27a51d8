package sg.com.selsadex.appbt.views.bnavigation.sections

import sg.com.selsadex.appbt.model.SectionItem

/**
 * What the sections listing asks its screen to do: open a section's feed, open the bookmarks, or
 * tell that the network is down.
 */
sealed class SectionAction {
    class LaunchFeed(val data: SectionItem) : SectionAction()
    object LaunchBookmarks : SectionAction()
    object ShowNetworkError : SectionAction()
}
