/*
 * Decoded user progress; snake_case JSON keys map to properties via SerialName, and absent ones
 * default to zero, false or empty text.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The percentage is read as sent, not computed from the two experience fields.
 */
@Serializable
data class GamificationUser(
    val publication: String = "",
    val coins: Int = 0,
    @SerialName("current_user_experience")
    val currentUserExperience: Int = 0,
    @SerialName("next_level_experience")
    val nextLevelExperience: Int = 0,
    @SerialName("completed_experience_percentage")
    val completedExperiencePercentage: Int = 0,
    val level: Int = 0,
    @SerialName("is_max_level")
    val isMaxLevel: Boolean = false
)
