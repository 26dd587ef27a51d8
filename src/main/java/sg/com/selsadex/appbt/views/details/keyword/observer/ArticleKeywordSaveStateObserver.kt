/*
 * Reacts to keyword save results on the article details screen. On success it pushes the followed
 * items into the root view and, unless the publication config is ST, shows a snackbar built from
 * the article headline and the user's followed keywords. On error it shows a short toast with the
 * beautified error message. Any other state is ignored.
 */
package sg.com.selsadex.appbt.views.details.keyword.observer

import android.widget.Toast
import androidx.lifecycle.Observer
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.appbt.di.ProductConfig
import sg.com.selsadex.appbt.domains.usecases.ErrorBeautifier
import sg.com.selsadex.appbt.views.details.fragments.ArticleDetailsFragmentView
import sg.com.selsadex.app.views.details.fragments.ArticleDetailsFragmentViewModel
import sg.com.selsadex.appbt.views.keywords.KeywordSaveState
import sg.com.selsadex.appbt.views.keywords.usecase.KeywordSnackbarUseCase
import sg.com.selsadex.platformdata.enums.PublicationConfig

class ArticleKeywordSaveStateObserver(
    private val fragment: BaseFragment,
    private val rootView: ArticleDetailsFragmentView,
    private val viewModel: ArticleDetailsFragmentViewModel,
    private val errorBeautifier: ErrorBeautifier
) : Observer<KeywordSaveState> {

    override fun onChanged(keywordSaveState: KeywordSaveState) {
        // requireContext throws when the fragment is not attached, so values should arrive only
        // while it is attached.
        val context = fragment.requireContext()
        when (keywordSaveState) {
            is KeywordSaveState.Success -> {
                val followedItems = keywordSaveState.followedItems
                rootView.updateKeywordItemState(followedItems)
                if (ProductConfig.publicationConfig != PublicationConfig.ST) {
                    val keywordSnackbarUseCase = KeywordSnackbarUseCase()
                    keywordSnackbarUseCase.showSnackBar(
                        context,
                        fragment.requireView(),
                        keywordSaveState.type,
                        headline = viewModel.articleDetail?.headline,
                        userFollowedKeywords = viewModel.userFollowedKeywords
                    )
                }
            }

            is KeywordSaveState.Error -> {
                Toast.makeText(
                    context, keywordSaveState.throwable.message?.let {
                        errorBeautifier.execute(
                            context,
                            it
                        )
                    }, Toast.LENGTH_SHORT
                ).show()
            }
            else -> {}
        }
    }

}
