/*
 * Serializable settings pairing an on/off flag with an articles-read count; missing keys default
 * to true and 5.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppReviewConfig(
    @SerialName("enabled")
    val enabled: Boolean = true,
    @SerialName("articlesReadThreshold")
    val articlesReadThreshold: Int = 5,
)
