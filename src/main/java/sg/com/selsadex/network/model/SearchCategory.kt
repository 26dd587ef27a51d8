package sg.com.selsadex.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A keyword the search screen offers as a ready-made search.
 */
@JsonClass(generateAdapter = true)
data class SearchCategory(
    @Json(name = "keyword")
    val keyword: String = "",
    @Json(name = "feed")
    val feed: String = ""
)
