/*
 * Holds five nullable strings, each defaulting to an empty string when its key is absent from the
 * JSON.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SocialData(
    val title: String? = "",
    val description: String? = "",
    val url: String? = "",
    val thumbnail: String? = "",
    val icon: String? = "",
)
