/*
 * Handles clicks in a search result feed by reusing the shared article feed click handling from
 * its base class, changing only how a section feed is opened. Everything it needs is passed in at
 * construction, and all but the search result view and click event go straight to the base class.
 */
package sg.com.selsadex.app.views.search.listeners

import androidx.navigation.fragment.findNavController
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.app.views.bnavigation.BaseArticleFeedClickListeners
import sg.com.selsadex.appbt.views.bnavigation.FeedClickEvent
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.FeedType
import sg.com.selsadex.appbt.views.search.searchresult.SearchResultView
import sg.com.selsadex.platformdata.analytics.OnAnalyticClickedListener
import sg.com.selsadex.platformdata.interfaces.FeedDataProvider
import sg.com.selsadex.platformdata.models.network.Section
import sg.com.selsadex.bookmark.OnBookmarksListener

/**
 * The click event defaults to the section feed listing event; callers can pass another one to be
 * recorded whenever a section is opened from here.
 */
class SearchFeedClickListener(
    private val searchResultView: SearchResultView?,
    private val baseFragment: BaseFragment,
    private val feedDataProvider: FeedDataProvider,
    private val bookmarkClickListener: OnBookmarksListener,
    private val analyticListener: OnAnalyticClickedListener,
    private val feedClickEvent: FeedClickEvent = FeedClickEvent.SECTION_FEED_LISTING
) : BaseArticleFeedClickListeners(
    baseFragment, feedDataProvider, bookmarkClickListener, analyticListener
) {
    /**
     * Records the configured click event with the analytics helper first, then opens the section
     * feed through this fragment's own navigation controller.
     */
    override fun startFragment(section: Section, feedType: FeedType) {
        analyticHelper.newPush(feedClickEvent)
        sectionFeedFragmentFactory.startFragment(baseFragment.findNavController(), section, feedType)
    }

}
