/*
 * Copies each emitted page index into the view model's UI state as the current page, which other
 * collectors read to pick the shown article.
 */
package sg.com.selsadex.app.views.details

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class CurrentPageCollector(
    private val model: ArticleDetailsViewModel2,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        updateCurrentPage(value)
    }

    suspend fun updateCurrentPage(page: Int) {
        model.uiState.update { it.copy(currentPage = page) }
    }
}
