/*
 * Holds one credit entry whose three fields are all nullable and default to empty text or 0.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Credit(
        @Json(name = "name")
        val name: String? = "",
        @Json(name = "type")
        val type: String? = "",
        @Json(name = "order")
        val order: Int? = 0
)
