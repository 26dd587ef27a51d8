/*
 * Turns each article detail result into calls on the activity view model, the fragment view model,
 * the fragment and its root view. A Success result fans out to the activity first (mapping, gift
 * check, optional gift icon, page view), then to the fragment for buttons and banner data. Error
 * hands handling to the fragment view model and maps the activity by a string instead. Loading and
 * Loaded only mirror into the activity's shared loading state. Within this observer the refresh is
 * ended only on Error and Loaded.
 */
package sg.com.selsadex.app.views.details.observers

import androidx.lifecycle.Observer
import sg.com.selsadex.app.views.details.ArticleDetailSharedDataState
import sg.com.selsadex.app.views.details.ArticleDetailsActivityViewModel
import sg.com.selsadex.app.views.details.fragments.ArticleDetailsFragment
import sg.com.selsadex.app.views.details.fragments.ArticleDetailsFragmentView
import sg.com.selsadex.app.views.details.fragments.ArticleDetailsFragmentViewModel
import sg.com.selsadex.app.views.details.fragments.DetailsResponseResult
import sg.com.selsadex.bigbrother.core.data.From
import sg.com.selsadex.platformdata.models.articles.ArticleInfo

/**
 * Every result is paired with the articleInfo fixed at construction, so one observer instance
 * belongs to exactly one article page.
 */
class FragmentDetailsResponseObserver(
    private val fragment: ArticleDetailsFragment,
    private val fragmentVM: ArticleDetailsFragmentViewModel,
    private val activityVM: ArticleDetailsActivityViewModel,
    private val rootView: ArticleDetailsFragmentView,
    private val articleInfo: ArticleInfo
) : Observer<DetailsResponseResult> {


    override fun onChanged(result: DetailsResponseResult) {
        when (result) {
            is DetailsResponseResult.Success -> {
                activityVM.mapArticle(articleInfo, result.articleDetail)
                activityVM.checkGiftArticle(result.articleDetail)

                fragmentVM.updateArticleDetail(
                    articleDetail = result.articleDetail,
                    from = articleInfo.from
                )
                // The gift icon visibility is touched only for articles whose origin equals
                // From.URL.value; for any other origin this call is skipped and the icon keeps its
                // current visibility.
                if (articleInfo.from == From.URL.value) {
                    activityVM.updateGiftArticleIconVisibility(result.articleDetail.isPaid)
                }
                activityVM.sendCurrentVisiblePageView(result.articleDetail, fragment.pageTracker)
                fragment.bindArticleButtons(result.articleDetail.documentId)
                // Banner data is requested last, after the buttons are bound to the article's
                // document id.
                fragmentVM.getArticleBottomBannerData()
            }
            is DetailsResponseResult.Error -> {
                fragmentVM.handleArticleDetailsResponseError(
                    context = fragment.requireContext(),
                    articleInfo = articleInfo
                )
                // No article detail exists on failure, so the activity is mapped from the string
                // carried by Error; ArticleDetailResponseObserver fills it with its articleId.
                activityVM.mapArticle(result.encodedUrl)
                rootView.finishSmartRefresh()
            }
            is DetailsResponseResult.Loading -> {
                // The activity reads sharedDataLoadingState to follow the fragment's loading
                // progress.
                activityVM.sharedDataLoadingState.value =
                    ArticleDetailSharedDataState.FragmentDataLoading
            }
            is DetailsResponseResult.Loaded -> {
                activityVM.sharedDataLoadingState.value =
                    ArticleDetailSharedDataState.FragmentDataLoaded
                // Success does not end the refresh; it ends here or in the Error branch.
                rootView.finishSmartRefresh()
            }
            // Nothing is requested yet.
            is DetailsResponseResult.Default -> Unit
        }
    }

}
