package sg.com.selsadex.app.views.bnavigation.sectionfeed

import sg.com.selsadex.app.data.source.remote.ArticleListingResponse
import sg.com.selsadex.app.data.source.remote.Data
import sg.com.selsadex.app.data.source.remote.toFeedComponentData
import sg.com.selsadex.platformdata.models.feed.FeedData

/**
 * The feed rows of a BFF listing page's cards, built by the view model's masseuse; the first page is the one whose
 * paging says page 1.
 */
internal fun SectionFeedViewModel.convertArticleListToFeedData(articleList: List<Data>): List<FeedData> =
    ArticleListingResponse(data = articleList)
        .toFeedComponentData(isFirstPage = paginationPage <= 1, sectionFeedResponseMasseuse = sectionFeedResponseMasseuse)
        .feedList
