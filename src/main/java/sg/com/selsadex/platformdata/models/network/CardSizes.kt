/*
 * Holds regular and compact strings, each defaulting to empty in its constructor.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardSizes(

    @Json(name = "regular")
    val regular:String = "",

    @Json(name = "compact")
    val compact:String = ""
)
