/*
 * Serializable payload whose three nested parts default to null when absent, while SerialName maps
 * the snake_case keys user_activities and redirect_url onto camelCase properties.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GamificationData(
    val levels: Levels? = null,
    val user: GamificationUser? = null,
    @SerialName("user_activities")
    val userActivities: UserActivities? = null,
    @SerialName("redirect_url")
    val redirectUrl: String = "",
)
