/*
 * Data class for one keyword JSON object; every field has a default, and only feed is mutable.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Keyword(

    @Json(name = "id")
    val id:Long = 0,

    @Json(name = "name")
    val name: String? = "",

    @Json(name = "feed")
    var feed: String? = "",

    @Json(name = "alias")
    val alias:String? = ""

)
