/*
 * Models a decoded section menu reply; its section list is read from the JSON key "data".
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SectionMenuResponse(
    val code: Int = 0,
    val message: String = "",
    @SerialName("data")
    val listSection: List<Section2> = listOf()
)
