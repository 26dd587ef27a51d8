/*
 * Carries banner entries, read from the JSON key banners, plus an auto-swipe interval in seconds.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing interval decodes as 0 and a missing banner list as an empty list.
 */
@Serializable
data class MobileBannerData(
    val autoSwipeIntervalSeconds: Int = 0,
    @SerialName("banners")
    val items: List<MobileBannerItem> = emptyList()
)
