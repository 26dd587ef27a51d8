/*
 * Reports translation analytics by casting the held ViewModel and calling its analytics method.
 * Three events need an ArticleDetailsFragmentViewModel and translationTool needs an
 * ArticleDetailsActivityViewModel, so no single instance can report all four.
 */
package sg.com.selsadex.app.views.details.usecases

import androidx.lifecycle.ViewModel
import sg.com.selsadex.app.views.details.ArticleDetailsActivityViewModel
import sg.com.selsadex.app.views.details.fragments.ArticleDetailsFragmentViewModel
import sg.com.selsadex.bigbrother.core.data.ClickAction
import sg.com.selsadex.bigbrother.core.data.ClickCategory

class TranslationGAUseCaseImpl(private val viewModel: ViewModel) : TranslationGAUseCase {

    override fun translationState(clickAction: ClickAction) {
        // The cast smart-casts viewModel for the call below. A ViewModel of any other type makes
        // it throw ClassCastException.
        viewModel as ArticleDetailsFragmentViewModel
        viewModel.sendArticleDetailAnalytic(
            ClickCategory.TRANSLATION,
            clickAction = clickAction
        )
    }

    override fun translationOnboarding(clickAction: ClickAction) {
        viewModel as ArticleDetailsFragmentViewModel
        viewModel.sendArticleDetailAnalytic(
            ClickCategory.TRANSLATION_TOOL_ONBOARDING,
            clickAction = clickAction
        )
    }

    override fun translationTool(clickAction: ClickAction) {
        // Uses the activity ViewModel's sendTranslationTool, so an instance built with the
        // fragment ViewModel throws here.
        viewModel as ArticleDetailsActivityViewModel
        viewModel.sendTranslationTool(
            ClickCategory.TRANSLATION_TOOL,
            action = clickAction
        )
    }

    override fun translationTutorial(clickCategory: ClickCategory) {
        // Here the category varies and the action is fixed to CLICK, the reverse of the other
        // fragment events.
        viewModel as ArticleDetailsFragmentViewModel
        viewModel.sendArticleDetailAnalytic(
            clickCategory,
            clickAction = ClickAction.CLICK
        )
    }
}
