package sg.com.selsadex.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The articles suggested while a search term is typed. Absent keys take these defaults.
 */
@JsonClass(generateAdapter = true)
data class SearchAutoCompleteResponse(
    @Json(name = "code")
    val code: Int = 0,
    @Json(name = "message")
    val message: String = "",
    @Json(name = "data")
    val listSearchData: List<SearchAutoCompleteData> = emptyList()
)
