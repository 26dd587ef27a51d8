/*
 * Holds gamification settings for kotlinx.serialization. Two fields use snake_case keys, and
 * absent keys take the defaults.
 */
package sg.com.selsadex.app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GamificationConfig(
    val enabled: Boolean = false,
    val host: String = "",
    @SerialName("iap_error_page")
    val iapErrorPage: String = "",
    @SerialName("intro_page")
    val introPage: String = "",
)
