/*
 * Invoking it passes the shared mutable isArticleFlowCompleted holder to
 * viewModel.updateUIIfArticleCompleted and returns that call's result.
 */
package sg.com.selsadex.app.views.bnavigation.sectionfeed

import kotlin.jvm.internal.Ref

class LoadHomePageFirstPageUpdateUi3(
    private val isArticleFlowCompleted: Ref.BooleanRef,
    private val viewModel: SectionFeedViewModel
) : () -> Unit {
    override fun invoke() = viewModel.updateUIIfArticleCompleted(isArticleFlowCompleted)
}
