/*
 * Carries one search query, two boolean flags and a result filter between Android components as a
 * Parcelable.
 */
package sg.com.selsadex.appbt.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import sg.com.selsadex.appbt.views.search.searchresult.SearchResultView

/**
 * Only filter is mutable; it starts as RELEVANCY when omitted.
 */
@Parcelize
data class SearchKeyword(
    val query: String = "",
    val isCategoryKeyword: Boolean = false,
    val isManualSearch: Boolean = false,
    var filter: SearchResultView.SearchFilter = SearchResultView.SearchFilter.RELEVANCY
) : Parcelable
