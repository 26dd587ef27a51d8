/*
 * Declares two hooks that take a section's feed items along with its fragment type, position and
 * section name, and return the list to use afterwards.
 */
package sg.com.selsadex.appbt.views.bnavigation.sectionfeed.usecases

import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners.SectionFragmentType
import sg.com.selsadex.platformdata.models.feed.FeedData

interface PodcastQueuedDownloadUseCase {
    fun insertDownloadedPodcast(fragmentType: SectionFragmentType, childPosition: Int, list: List<FeedData>, sectionFeed: String) : List<FeedData>
    fun insertQueuedPodcast(fragmentType: SectionFragmentType, childPosition: Int, list: List<FeedData>, sectionFeed: String) : List<FeedData>
}
