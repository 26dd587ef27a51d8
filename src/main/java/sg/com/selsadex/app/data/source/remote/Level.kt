/*
 * Holds one decoded level record, mapping three snake_case keys to properties; every property has
 * a default, so absent keys decode as empty text or zero.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Level(
    @SerialName("level_experience_range") val levelExperienceRange: String = "",
    @SerialName("level_number") val levelNumber: Int = 0,
    @SerialName("level_title") val levelTitle: String = "",
    val lower: Int = 0,
    val upper: Int = 0
)
