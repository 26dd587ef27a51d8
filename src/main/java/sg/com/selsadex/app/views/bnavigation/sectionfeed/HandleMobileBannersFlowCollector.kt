/*
 * Applies mobile banner results to the section feed data held by the view model. Usable data
 * inserts banners, and a "no data" reply or an error clears them. onReady fires after every
 * Success or Error, but onUpdateUI fires only after Success. Loading only logs.
 */
package sg.com.selsadex.app.views.bnavigation.sectionfeed

import sg.com.selsadex.app.data.source.remote.MobileBannerResponse
import sg.com.selsadex.app.data.source.remote.Resource
import timber.log.Timber

class HandleMobileBannersFlowCollector(
    private val viewModel: SectionFeedViewModel,
    private val onReady: () -> Unit,
    private val onUpdateUI: () -> Unit
) {
    suspend operator fun invoke(resource: Resource<MobileBannerResponse>) {
        when (resource) {
            is Resource.Success -> {
                Timber.d(">>> mobile banners loaded successfully")
                val mobileBannerResponse = resource.data
                // && binds tighter than ||, so this reads null || (code != 404 && message != "No
                // data"). A 404, or a "No data" message with any code, goes to the clearing
                // branch. Null data enters here but inserts nothing and clears nothing.
                if (mobileBannerResponse == null || mobileBannerResponse.code != 404 && mobileBannerResponse.message != "No data") {
                    val feedData = mobileBannerResponse?.toFeedData()
                    if (feedData != null) {
                        viewModel.getSectionFeedData().insertMobileBanners(feedData)
                    }
                } else {
                    Timber.d(">>> mobile banners: no data available (code: ${mobileBannerResponse?.code})")
                    viewModel.getSectionFeedData().clearMobileBanners()
                }
                
                // Signal completion and trigger UI update
                onReady.invoke()
                onUpdateUI.invoke()
            }
            is Resource.Error -> {
                Timber.e(">>> mobile banners failed to load: ${resource.message}")
                Timber.e(resource.throwable)
                
                // Clear mobile banners on error
                viewModel.getSectionFeedData().clearMobileBanners()
                
                // Signal completion even on error
                onReady.invoke()
            }
            is Resource.Loading -> {
                Timber.d(">>> loading mobile banners")
            }
        }
    }
}
