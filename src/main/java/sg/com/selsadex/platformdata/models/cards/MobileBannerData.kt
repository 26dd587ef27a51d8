package sg.com.selsadex.platformdata.models.cards

/**
 * Mobile Banner Data Wrapper
 */
data class MobileBannerData(
    val autoSwipeIntervalSeconds: Int = 0,
    val mobileBannerItems: List<MobileBannerItem> = listOf(),
)
