/*
 * Collects the gamification reward request's Resource stream and turns each state into browser
 * view changes. Loading shows a fullscreen loader. Error shows the error page and closes the
 * loader. Success closes the loader and loads the reward's redirect URL, passing the original url
 * alongside it.
 */
package sg.com.selsadex.app.views.webView.zbbrowser

import kotlinx.coroutines.flow.FlowCollector

import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.app.data.source.remote.GamificationRewardResponse
import sg.com.selsadex.app.data.source.remote.Resource

import timber.log.Timber

class GamificationRewardCollector(
    val viewImpl: ZBBrowserFragmentViewImpl,
    val fragment: BaseFragment,
    val url: String
) : FlowCollector<Resource<GamificationRewardResponse>> {
    override suspend fun emit(value: Resource<GamificationRewardResponse>) = when (value) {
        is Resource.Error -> {
            Timber.d(">>> ZBBrowser handleGamificationRewardUrl: Error")
            viewImpl.showErrorPage(Exception(value.throwable))
            viewImpl.dismissFullscreenLoadingDialog()
        }
        is Resource.Loading -> {
            Timber.d(">>> ZBBrowser handleGamificationRewardUrl: Loading")
            // requireContext throws IllegalStateException if the fragment is not attached when a
            // Loading state arrives.
            viewImpl.showFullscreenLoading(fragment.requireContext())
        }
        is Resource.Success -> {
            Timber.d(">>> ZBBrowser handleGamificationRewardUrl: Success ${value.data}")
            viewImpl.dismissFullscreenLoadingDialog()
            // The redirect is null whenever the response or its inner data is null, and
            // loadWebPage receives it as is, with url second and true as the flag.
            viewImpl.loadWebPage(value.data?.data?.redirectUrl, url, true)
        }
    }
}
