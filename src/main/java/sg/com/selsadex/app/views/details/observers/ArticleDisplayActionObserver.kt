/*
 * Turns each ArticleDisplayAction sent to the details screen into the matching ArticleDisplayState
 * on the fragment view, copying the action's payload across. States that render article content
 * need the host activity, taken from the fragment when the action arrives. The supplied callback
 * starts font size observation after the native free, native premium and web URL states are
 * applied. In-app navigation, banner, empty, error and loading states do not call it.
 */
package sg.com.selsadex.app.views.details.observers

import androidx.lifecycle.Observer
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.app.views.details.fragments.ArticleDetailsFragmentView
import sg.com.selsadex.app.views.details.fragments.ArticleDisplayAction

/**
 * Invoked only after the three content states above, and this class keeps no record of earlier
 * calls, so it runs again on each such action.
 */
internal class ArticleDisplayActionObserver(
    private val fragment: BaseFragment,
    private val rootView: ArticleDetailsFragmentView,
    private val observeFontSize: () -> Unit
) : Observer<ArticleDisplayAction> {
    override fun onChanged(action: ArticleDisplayAction) {
        when (action) {
            is ArticleDisplayAction.Empty -> {
                rootView.changeDisplayState(ArticleDetailsFragmentView.ArticleDisplayState.Empty())
            }
            is ArticleDisplayAction.NativeFree -> {
                // requireActivity throws IllegalStateException if the fragment is not attached
                // when the action is delivered.
                rootView.changeDisplayState(
                    ArticleDetailsFragmentView.ArticleDisplayState.NativeFree(
                        activity = fragment.requireActivity(),
                        articleDetail = action.articleDetail
                    )
                )
                observeFontSize()
            }
            is ArticleDisplayAction.NativePremium -> {
                rootView.changeDisplayState(
                    ArticleDetailsFragmentView.ArticleDisplayState.NativePremium(
                        activity = fragment.requireActivity(),
                        articleDetail = action.articleDetail
                    )
                )
                observeFontSize()
            }
            is ArticleDisplayAction.WebUrl -> {
                rootView.changeDisplayState(
                    ArticleDetailsFragmentView.ArticleDisplayState.WebUrl(
                        activity = fragment.requireActivity(),
                        url = action.url,
                        articleDetail = action.articleDetail,
                        from = action.from
                    )
                )
                observeFontSize()
            }
            is ArticleDisplayAction.InAppNavigation -> {
                // Carries the same payload as WebUrl, but font size observation is not started.
                rootView.changeDisplayState(
                    ArticleDetailsFragmentView.ArticleDisplayState.InAppNavigation(
                        activity = fragment.requireActivity(),
                        url = action.url,
                        articleDetail = action.articleDetail,
                        from = action.from
                    )
                )
            }
            is ArticleDisplayAction.ArticlePageBottomBanner -> {
                // The banner state takes no activity, and the action's bannerUrl becomes the
                // state's clickUrl.
                rootView.changeDisplayState(
                    ArticleDetailsFragmentView.ArticleDisplayState.ArticlePageBottomBanner(
                        imageUrl = action.imageUrl,
                        clickUrl = action.bannerUrl
                    )
                )
            }
            // NetworkError and Loading are matched by equality rather than with is, and each maps
            // to a single NoNetwork or Loading state.
            ArticleDisplayAction.NetworkError -> {
                rootView.changeDisplayState(ArticleDetailsFragmentView.ArticleDisplayState.NoNetwork)
            }
            ArticleDisplayAction.Loading -> {
                rootView.changeDisplayState(ArticleDetailsFragmentView.ArticleDisplayState.Loading)
            }
        }
    }
}
