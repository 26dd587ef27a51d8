/*
 * Decoded reward reply; absent fields fall back to 0, empty text or null.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable

@Serializable
data class GamificationRewardResponse(
    val code: Int = 0,
    val message: String = "",
    val data: GamificationData? = null
)
