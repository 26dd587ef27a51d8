/*
 * A no-argument function object that calls viewModel.updateUIIfArticleCompleted with the shared
 * isArticleFlowCompleted flag holder.
 */
package sg.com.selsadex.app.views.bnavigation.sectionfeed

import kotlin.jvm.internal.Ref

class LoadHomePageFirstPageUpdateUi1(
    private val isArticleFlowCompleted: Ref.BooleanRef,
    private val viewModel: SectionFeedViewModel
) : () -> Unit {
    override fun invoke() = viewModel.updateUIIfArticleCompleted(isArticleFlowCompleted)
}
