/*
 * Describes a shared item by title, description, url, thumbnail and icon, each nullable and
 * defaulting to empty.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SocialData(
        val title       : String? = "",
        val description : String? = "",
        val url         : String? = "",
        val thumbnail   : String? = "",
        val icon        : String? = ""
)
