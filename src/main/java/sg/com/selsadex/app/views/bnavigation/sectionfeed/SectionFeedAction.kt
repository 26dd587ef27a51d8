/*
 * Sealed section feed states: loading, a successful load carrying feed items, or an error carrying
 * its cause.
 */
package sg.com.selsadex.app.views.bnavigation.sectionfeed

import sg.com.selsadex.platformdata.models.feed.FeedData

sealed class SectionFeedAction{

    class Loading(val sectionFeed: String = ""): SectionFeedAction()

    class LoadFeedSuccess(val sectionFeed: String = "", val data: List<FeedData>): SectionFeedAction()

    class Error(val ex: Throwable): SectionFeedAction()
}
