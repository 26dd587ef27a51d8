/*
 * Parcelable search input with query, hint, two flags and hot keywords; filter defaults to
 * RELEVANCY and, unlike the other properties, can be reassigned.
 */
package sg.com.selsadex.app.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import sg.com.selsadex.app.views.search.compose.SearchFilter

@Parcelize
data class SearchKeyword(
    val query: String = "",
    val hint: String = "",
    val isCategoryKeyword: Boolean = false,
    val isManualSearch: Boolean = false,
    var filter: SearchFilter = SearchFilter.RELEVANCY,
    val hotKeywords: List<String> = emptyList()
): Parcelable
