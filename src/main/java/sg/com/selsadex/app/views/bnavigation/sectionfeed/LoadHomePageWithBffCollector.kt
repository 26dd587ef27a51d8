/*
 * Its suspend invoke is an extension on CoroutineScope and only calls
 * viewModel.loadHomePageFirstPageWithCoordination.
 */
package sg.com.selsadex.app.views.bnavigation.sectionfeed

import kotlinx.coroutines.CoroutineScope

class LoadHomePageWithBffCollector(
    private val viewModel: SectionFeedViewModel
) {
    suspend operator fun CoroutineScope.invoke() {
        viewModel.loadHomePageFirstPageWithCoordination()
    }
}
