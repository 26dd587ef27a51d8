/*
 * Applies news ticker results to the view model's section feed data. Usable data inserts the
 * ticker, and a 404 or "No data" reply clears it, as does an Error. onReady follows every Success
 * or Error, while onUpdateUI follows Success only.
 */
package sg.com.selsadex.app.views.bnavigation.sectionfeed

import sg.com.selsadex.app.data.source.remote.NewsTickerResponse
import sg.com.selsadex.app.data.source.remote.Resource
import timber.log.Timber

class HandleNewsTickerFlowCollector(
    private val viewModel: SectionFeedViewModel,
    private val onReady: () -> Unit,
    private val onUpdateUI: () -> Unit
) {
    suspend operator fun invoke(resource: Resource<NewsTickerResponse>) {
        when (resource) {
            is Resource.Success -> {
                Timber.d(">>> news ticker loaded successfully")
                val newsTickerResponse = resource.data
                // Parsed as null || (code != 404 && message != "No data"). For example, code 200
                // with "No data" clears the ticker, and null data leaves any existing ticker
                // untouched.
                if (newsTickerResponse == null || newsTickerResponse.code != 404 && newsTickerResponse.message != "No data") {
                    val feedData = newsTickerResponse?.toFeedData()
                    if (feedData != null) {
                        viewModel.getSectionFeedData().insertNewsTicker(feedData)
                    }
                } else {
                    Timber.d(">>> news ticker: no data available (code: ${newsTickerResponse?.code})")
                    viewModel.getSectionFeedData().clearNewsTicker()
                }
                
                // Signal completion and trigger UI update
                onReady.invoke()
                onUpdateUI.invoke()
            }
            is Resource.Error -> {
                Timber.e(">>> news ticker failed to load: ${resource.message}")
                // After logging, the ticker is cleared and only onReady is called. Without
                // onUpdateUI, this clearing does not by itself trigger a UI update here.
                Timber.e(resource.throwable)
                
                // Clear news ticker on error
                viewModel.getSectionFeedData().clearNewsTicker()
                
                // Signal completion even on error
                onReady.invoke()
            }
            is Resource.Loading -> {
                Timber.d(">>> loading news ticker")
            }
        }
    }
}
