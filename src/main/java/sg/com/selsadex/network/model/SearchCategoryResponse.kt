package sg.com.selsadex.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The search categories of a publication. Absent keys take these defaults.
 */
@JsonClass(generateAdapter = true)
data class SearchCategoryResponse(
    @Json(name = "code")
    val code: Int = 0,
    @Json(name = "message")
    val message: String = "",
    @Json(name = "data")
    val data: List<SearchCategory> = emptyList()
)
