/*
 * Holds one advertisement slot's settings read from JSON, every field nullable and defaulting to
 * empty.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertisementData(
    @Json(name = "adUnitId") val adUnitId: String? = "",
    @Json(name = "placementId") val placementId: String? = "",
    @Json(name = "adTemplateId") val adTemplateId: String? = "",
    @Json(name = "tags") val tags: String? = "",
    @Json(name = "sizes") val listSize: List<String>? = listOf(),
    @Json(name = "page") val page: String? = "",
) {
    val sizes: List<Size>
        get() {
            val result = arrayListOf<Size>()
            // Rebuilt on each read: "300x250" becomes Size(300, 250), an entry without "x" is
            // dropped, and a null listSize yields an empty list.
            this.listSize?.forEach { it.split("x").let { parts -> if (parts.size >= 2) result.add(Size(parts[0].toInt(), parts[1].toInt())) } }
            return result
        }
}
