package sg.com.selsadex.app.views.bnavigation.sectionfeed

import sg.com.selsadex.platformdata.models.feed.FeedComponentData

// kind 0 tracks a loaded page, any other kind resets after a refresh.
internal class SectionFeedDataHandler(private val viewModel: SectionFeedViewModel, private val kind: Int): Function1<FeedComponentData, Unit> {
    override fun invoke(it: FeedComponentData) {
        when (kind) {
            0 -> {
                viewModel.analyticManager.sendScreenViewForVirtualPageView("", viewModel.taggingParam, viewModel.nextPageNumber)

                // The counter restarts at 1 after a refresh and grows by one per loaded page. For
                // example, three loads after a refresh tag pages 1, 2 and 3.
                viewModel.nextPageNumber = viewModel.nextPageNumber + 1
            }
            else -> {
                viewModel.loadMobileBanners()
                viewModel.loadNewsTicker()
                viewModel.nextPageNumber = 1
            }
        }
    }

    companion object {
        /** Handler of a content-recommendation page: tracks the page loaded (kind 0). */
        fun ContentRecommendationLoader(viewModel: SectionFeedViewModel) = SectionFeedDataHandler(viewModel, 0)

        /** Handler of a pull-to-refresh: reloads banners and ticker and restarts the page count (kind 1). */
        fun NormalRefresh(viewModel: SectionFeedViewModel) = SectionFeedDataHandler(viewModel, 1)
    }
}
