/*
 * Holds one advertisement slot's settings for kotlinx.serialization, reading the JSON keys
 * "placementId" and "sizes" into renamed properties.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys missing from the input become empty strings or an empty
 * list instead of causing a decoding error.
 */
@Serializable
data class AdvertisementData(
    val adUnitId: String = "",

    @SerialName(value = "placementId")
    val adPlacementId: String = "",
    val adTemplateId: String = "",
    val tags: String = "",

    @SerialName(value="sizes")
    val listSize: List<String> = listOf(),
    val page: String = ""
)
