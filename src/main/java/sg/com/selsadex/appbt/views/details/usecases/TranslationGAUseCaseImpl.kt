/*
 * Sends translation click events by casting the held ViewModel and calling its analytic method
 * with a fixed category or action.
 */
package sg.com.selsadex.appbt.views.details.usecases

import androidx.lifecycle.ViewModel
import sg.com.selsadex.appbt.domains.AnalyticManager.ClickAction
import sg.com.selsadex.appbt.domains.AnalyticManager.ClickCategory
import sg.com.selsadex.app.views.details.ArticleDetailsActivityViewModel
import sg.com.selsadex.app.views.details.fragments.ArticleDetailsFragmentViewModel

class TranslationGAUseCaseImpl(private val viewModel: ViewModel) : TranslationGAUseCase {

    /**
     * This and the next two methods require an ArticleDetailsFragmentViewModel, or the cast throws
     * ClassCastException; the tutorial event always reports ClickAction.CLICK.
     */
    override fun translationTutorial(clickCategory: ClickCategory) {
        (viewModel as ArticleDetailsFragmentViewModel)
            .sendArticleDetailAnalytic(clickCategory, ClickAction.CLICK)
    }

    override fun translationOnboarding(clickAction: ClickAction) {
        (viewModel as ArticleDetailsFragmentViewModel)
            .sendArticleDetailAnalytic(ClickCategory.TRANSLATION_TOOL_ONBOARDING, clickAction)
    }

    override fun translationState(clickAction: ClickAction) {
        (viewModel as ArticleDetailsFragmentViewModel)
            .sendArticleDetailAnalytic(ClickCategory.TRANSLATION, clickAction)
    }

    /**
     * Unlike the others, this requires an ArticleDetailsActivityViewModel, so a single instance
     * cannot serve both this method and the fragment-event methods.
     */
    override fun translationTool(clickAction: ClickAction) {
        (viewModel as ArticleDetailsActivityViewModel)
            .apply {
                sendTranslationTool(ClickCategory.TRANSLATION_TOOL, clickAction)
            }
    }

}
