/*
 * Maps each mobile-banner Resource onto the view model's section feed data. Content on success
 * inserts converted feed data, while an empty marker or an error clears the banners. Loading only
 * logs, and the handler keeps no state beyond the view model.
 */
package sg.com.selsadex.app.views.bnavigation.sectionfeed

import sg.com.selsadex.app.data.source.remote.MobileBannerResponse
import sg.com.selsadex.app.data.source.remote.Resource

import timber.log.Timber

class MobileBannersResultHandler(
    private val viewModel: SectionFeedViewModel,
) {
    fun handle(result: Resource<MobileBannerResponse>) {
        when (result) {
            is Resource.Loading -> {
                Timber.d(">>> loading mobile banners")
            }
            is Resource.Success -> {
                Timber.d(">>> mobile banners loaded successfully")
                
                // Only insert data if we have actual banners
                if (result.data?.code != 404 && result.data?.message != "No data") {
                    // If data itself is null, both checks above pass, nothing is inserted and
                    // nothing is cleared, so existing banners stay. A null from toFeedData has the
                    // same effect.
                    result.data?.toFeedData()?.let { feedData ->
                        viewModel.getSectionFeedData().insertMobileBanners(feedData)
                    }
                } else {
                    // Either marker is enough to clear: code 200 with message "No data" still ends
                    // up here.
                    Timber.d(">>> mobile banners: no data available (code: ${result.data?.code})")
                    // Explicitly clear data when API returns no banners
                    viewModel.getSectionFeedData().clearMobileBanners()
                }
            }
            is Resource.Error -> {
                Timber.e(">>> mobile banners failed to load: ${result.message}")
                Timber.e(result.throwable)
                // Clear data on error
                viewModel.getSectionFeedData().clearMobileBanners()
            }
        }
    }
}
