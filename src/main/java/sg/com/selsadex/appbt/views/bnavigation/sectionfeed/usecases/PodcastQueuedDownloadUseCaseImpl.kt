/*
 * Registers a feed's items with the podcast manager when the feed belongs to a podcast section,
 * and otherwise passes the list through untouched. Both hooks behave identically and return the
 * very list they received.
 */
package sg.com.selsadex.appbt.views.bnavigation.sectionfeed.usecases

import sg.com.selsadex.appbt.views.bnavigation.play.podcast.PodcastManager
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners.SectionFragmentType
import sg.com.selsadex.platformdata.models.feed.FeedData

@Deprecated(message = "To be removed once podcastManager.addAllPodcasts(list) is moved to view model")
class PodcastQueuedDownloadUseCaseImpl(
    private val podcastManager: PodcastManager
) : PodcastQueuedDownloadUseCase {

    override fun insertDownloadedPodcast(
        fragmentType: SectionFragmentType,
        childPosition: Int,
        list: List<FeedData>,
        sectionFeed: String
    ): List<FeedData> {
        if (!isPodcastSection(fragmentType, sectionFeed)) {
            return list
        }

        // The whole list is handed over, not only podcast items; no filtering happens here.
        podcastManager.addAllPodcasts(list)

        return list
    }

    override fun insertQueuedPodcast(
        fragmentType: SectionFragmentType,
        childPosition: Int,
        list: List<FeedData>,
        sectionFeed: String
    ): List<FeedData> {
        if (!isPodcastSection(fragmentType, sectionFeed)) {
            return list
        }

        podcastManager.addAllPodcasts(list)

        return list
    }

    companion object {
        private fun isPodcastSection(
            feedFragmentType: SectionFragmentType,
            currentSection: String
        ): Boolean {
            // True only for the two play fragment types with a section name containing "podcasts"
            // in any letter case. For example, "Latest Podcasts" passes, while "" or "videos"
            // fails.
            return (feedFragmentType == SectionFragmentType.BH_PLAY_FRAGMENT || feedFragmentType == SectionFragmentType.BH_PLAY_SEC_FRAGMENT)
                    && !(currentSection.isEmpty() || !currentSection.contains(
                "podcasts",
                ignoreCase = true
            ))
        }
    }

}
