/*
 * Handles paged article listing results and owns the pagination state. On each Success it records
 * nextPageParams, converts and emits the page to observerFeed, and may follow it with an empty
 * FeedComponentData as an end-of-feed signal. It then reports analytics for later pages and
 * advances paginationPage. methodName only labels log lines, and Loading and Error only post
 * actions to liveDataAction.
 */
package sg.com.selsadex.app.views.bnavigation.sectionfeed

import sg.com.selsadex.app.data.source.remote.ArticleListingResponse
import sg.com.selsadex.app.data.source.remote.Resource
import sg.com.selsadex.app.data.source.remote.toFeedComponentData
import sg.com.selsadex.platformdata.models.feed.FeedComponentData
import timber.log.Timber

class LoadBffArticleListingCollector(
    private val methodName: String,
    private val viewModel: SectionFeedViewModel
) {
    suspend operator fun invoke(resource: Resource<ArticleListingResponse>) {
        when (resource) {
            is Resource.Loading -> {
                Timber.d(">>> $methodName BFF Loading")
                // Only the first page posts Loading, so a load-more keeps the current screen
                // action.
                if (viewModel.paginationPage == 1) {
                    viewModel.liveDataAction.value = SectionFeedAction.Loading()
                }
            }

            is Resource.Success -> {
                Timber.d(">>> $methodName BFF Success")
                val articleListingResponse = resource.data
                // nextPageParams is overwritten on every non-null Success. It becomes "" when
                // pagination or its nextPageParameter is missing.
                if (articleListingResponse != null) {
                    // Update nextPageParams for pagination
                    viewModel.nextPageParams = articleListingResponse.pagination?.nextPageParameter ?: ""

                    // Convert BFF response to FeedComponentData
                    if (articleListingResponse.data.isEmpty() && viewModel.paginationPage > 1) {
                        Timber.d(">>> $methodName BFF load more - articleListingResponse.data isEmpty - reached end of feed")
                        // Clear nextPageParams when reaching end of feed data
                        viewModel.nextPageParams = ""
                        // Send empty FeedComponentData to trigger end of feed view
                        viewModel.observerFeed.onNext(FeedComponentData(arrayListOf(), null))
                        // Returning here skips the analytics and the paginationPage increment, so
                        // the counter stays on the page that came back empty.
                        return
                    } else {
                        val feedComponentData = articleListingResponse.toFeedComponentData(
                            isFirstPage = (viewModel.paginationPage == 1),
                            sectionFeedResponseMasseuse = viewModel.sectionFeedResponseMasseuse
                        )

                        // An empty converted list also clears nextPageParams, even when the
                        // response carried a next page parameter.
                        if (feedComponentData.feedList.isEmpty()) {
                            Timber.d(">>> $methodName feedList isEmpty")
                            // Clear nextPageParams when feedList is empty
                            viewModel.nextPageParams = ""
                        } else {
                            Timber.d(">>> $methodName feedList ${feedComponentData.feedList.size}")
                        }
                        
                        viewModel.observerFeed.onNext(feedComponentData)
                        
                        // Check if response has no next page parameters (indicating end of feed)
                        if (articleListingResponse.pagination?.nextPageParameter.isNullOrEmpty() && feedComponentData.feedList.isNotEmpty()) {
                            // The end marker follows only a non-empty page. For example, 10 items
                            // with no next parameter emit the page and then an empty
                            // FeedComponentData, while an empty feedList emits just that one page.
                            Timber.d(">>> $methodName BFF - response nextPageParams is empty, triggering end of feed")
                            // Send empty FeedComponentData to trigger end of feed view
                            viewModel.observerFeed.onNext(FeedComponentData(arrayListOf(), null))
                        }
                    }

                    // Analytics tracking
                    if (viewModel.paginationPage > 1) {
                        // Sends the page number before the increment, so the second page loaded
                        // reports 2, and the first page reports nothing.
                        viewModel.analyticManager.sendScreenViewForVirtualPageView("", viewModel.taggingParam, viewModel.paginationPage)
                    }
                    // Reached only after a non-null Success that skipped the early return; for
                    // example, 1 becomes 2 after the first page arrives.
                    viewModel.paginationPage++
                } else {
                    viewModel.liveDataAction.value = SectionFeedAction.Error(Exception("Empty response from BFF API"))
                }
            }

            is Resource.Error -> {
                // Leaves paginationPage and nextPageParams unchanged. The throwable is preferred;
                // otherwise the message is wrapped in an Exception.
                viewModel.liveDataAction.value = SectionFeedAction.Error(
                    resource.throwable ?: Exception(resource.message)
                )
            }
        }
    }

}
