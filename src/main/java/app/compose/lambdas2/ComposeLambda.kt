package app.compose.lambdas2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import sg.com.selsadex.app.views.details.fragments.ArticleDetailsFragmentAction
import sg.com.selsadex.app.views.details.fragments.ArticleDetailsFragmentViewDefaultImpl
import sg.com.selsadex.app.views.error.GenericErrorMessagePage

/**
 * Composable content of a view, handed to Java callers as a (Composer, Int) function; [kind]
 * selects it: 14 is an article page's error page, whose support and retry actions are the page's.
 */
class ComposeLambda(private val target: Any?, private val kind: Int) : (Composer, Int) -> Unit {

    private val content: @Composable () -> Unit = {
        when (kind) {
            14 -> {
                val impl = target as ArticleDetailsFragmentViewDefaultImpl
                GenericErrorMessagePage(
                    onClickTechnicalSupport = { ArticleDetailsFragmentAction(impl, 0).invoke() },
                    onClickTryAgain = { ArticleDetailsFragmentAction(impl, 1).invoke() },
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed)
}
