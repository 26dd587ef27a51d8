/*
 * Adapts one untyped callback to one of two view-model handlers, with the target chosen once by
 * mode.
 */
package sg.com.selsadex.app.views.search.compose

import sg.com.selsadex.app.data.source.remote.SearchAutoCompleteData
import sg.com.selsadex.app.views.search.SearchViewModel2

class SearchSortAutoCompleteListener(
    private val viewModel: SearchViewModel2,
    // 0: sort type changed; otherwise: autocomplete results became visible
    private val mode: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (mode) {
            // Mode 0 expects a SearchFilter; any other mode expects a list whose titles alone are
            // forwarded. A null or mismatched value throws.
            0 -> viewModel.onSortTypeChanged(value as SearchFilter)
            else -> viewModel.sendAutoCompleteVisibleEvent((value as List<SearchAutoCompleteData>).map { it.title })
        }
    }
}
