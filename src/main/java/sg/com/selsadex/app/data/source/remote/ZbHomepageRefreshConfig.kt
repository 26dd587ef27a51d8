/*
 * Serializable homepage refresh setting, enabled by default with a fifteen-minute interval.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable

@Serializable
data class ZbHomepageRefreshConfig(
    val enabled: Boolean = true,
    val homepageRefreshIntervalMinutes: Int = 15
)
