/*
 * Applies each news-ticker Resource to the section feed data held by the view model. Usable
 * content on success is converted and inserted, while a 404 code, a "No data" message or an error
 * clears the ticker. Loading emissions change nothing.
 */
package sg.com.selsadex.app.views.bnavigation.sectionfeed

import sg.com.selsadex.app.data.source.remote.NewsTickerResponse
import sg.com.selsadex.app.data.source.remote.Resource

import timber.log.Timber

class NewsTickerResultHandler(
    private val viewModel: SectionFeedViewModel,
) {
    fun handle(result: Resource<NewsTickerResponse>) {
        when (result) {
            is Resource.Loading -> {
                Timber.d(">>> loading news ticker")
            }
            is Resource.Success -> {
                Timber.d(">>> news ticker loaded successfully")
                
                // Only insert data if we have actual news ticker content
                if (result.data?.code != 404 && result.data?.message != "No data") {
                    // With null data the condition above still holds, so this does nothing and the
                    // previous ticker is kept.
                    result.data?.toFeedData()?.let { feedData ->
                        viewModel.getSectionFeedData().insertNewsTicker(feedData)
                    }
                } else {
                    // Code 404 with any message, or any code with message "No data", leads here.
                    Timber.d(">>> news ticker: no data available (code: ${result.data?.code})")
                    // Explicitly clear data when API returns no news ticker
                    viewModel.getSectionFeedData().clearNewsTicker()
                }
            }
            is Resource.Error -> {
                Timber.e(">>> news ticker failed to load: ${result.message}")
                Timber.e(result.throwable)
                // Clear data on error
                viewModel.getSectionFeedData().clearNewsTicker()
            }
        }
    }
}
