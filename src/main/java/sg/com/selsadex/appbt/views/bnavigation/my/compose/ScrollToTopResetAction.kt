/*
 * Gives the listing a no-argument callback that clears the view model's scroll-to-top flag by
 * setting it to false.
 */
package sg.com.selsadex.appbt.views.bnavigation.my.compose

import sg.com.selsadex.appbt.views.bnavigation.my.MyKeywordsViewModel

class ScrollToTopResetAction(private val viewModel: MyKeywordsViewModel): () -> Unit {
    override fun invoke() {
        viewModel.updateScrollToTop(false)
    }
}
