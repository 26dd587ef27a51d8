/*
 * Suspends until the view model's feed observer stops running. It checks every 500 ms and always
 * returns true.
 */
package sg.com.selsadex.app.views.bnavigation.sectionfeed

import kotlinx.coroutines.delay

class ReadyToLoadMoreWaiter(
    private val viewModel: SectionFeedViewModel
) {
    suspend fun awaitReady(): Boolean {
        while (viewModel.observerFeed.isRunning()) {
            delay(500)
        }
        return true
    }
}
