/*
 * Turns each Resource emission of an article listing into view-model updates. Loading posts a
 * loading action on the first page only. Success passes the response to onArticleCompleted and
 * then pushes converted feed data to observerFeed. Error, or a Success with no payload, posts an
 * error action. It reads paginationPage but never changes it or nextPageParams.
 */
package sg.com.selsadex.app.views.bnavigation.sectionfeed

import sg.com.selsadex.app.data.source.remote.ArticleListingResponse
import sg.com.selsadex.app.data.source.remote.Resource
import sg.com.selsadex.app.data.source.remote.toFeedComponentData
import sg.com.selsadex.platformdata.models.feed.FeedComponentData
import timber.log.Timber

class HandleArticleFlowCollector(
    private val viewModel: SectionFeedViewModel,
    private val onArticleCompleted: (ArticleListingResponse) -> Unit
) {
    suspend operator fun invoke(resource: Resource<ArticleListingResponse>) {
        when (resource) {
            is Resource.Loading -> {
                Timber.d(">>> loadSectionFeedByFullPath BFF Loading")
                // Later pages post no Loading action, so a load-more leaves liveDataAction as it
                // was.
                if (viewModel.paginationPage == 1) {
                    viewModel.liveDataAction.value = SectionFeedAction.Loading()
                }
            }
            is Resource.Success -> {
                Timber.d(">>> loadSectionFeedByFullPath BFF Success")
                val articleListingResponse = resource.data
                if (articleListingResponse != null) {
                    // Runs before either onNext below, so whatever the callback changes is already
                    // in place before observers get the page.
                    onArticleCompleted(articleListingResponse)
                    
                    // Convert BFF response to FeedComponentData
                    if (articleListingResponse.data.isEmpty() && viewModel.paginationPage > 1) {
                        Timber.d(">>> loadSectionFeedByFullPath BFF load more - data isEmpty")
                        // Only an empty list past page 1 takes this shortcut to an empty
                        // FeedComponentData. On page 1 an empty list still goes through
                        // toFeedComponentData with isFirstPage true.
                        viewModel.observerFeed.onNext(FeedComponentData(arrayListOf(), null))
                    } else {
                        val feedComponentData = articleListingResponse.toFeedComponentData(
                            isFirstPage = (viewModel.paginationPage == 1),
                            sectionFeedResponseMasseuse = viewModel.sectionFeedResponseMasseuse
                        )
                        viewModel.observerFeed.onNext(feedComponentData)
                    }
                } else {
                    Timber.d(">>> loadSectionFeedByFullPath BFF empty response")
                    // A Success carrying null data is reported as an error, not as an empty feed.
                    viewModel.liveDataAction.value = SectionFeedAction.Error(Exception("Empty response from BFF API"))
                }
            }

            is Resource.Error -> {
                Timber.d(">>> loadSectionFeedByFullPath BFF error: ${resource.message}")
                viewModel.liveDataAction.value = SectionFeedAction.Error(
                    resource.throwable ?: Exception(resource.message)
                )
            }
        }
    }
}
