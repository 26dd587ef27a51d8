package sg.com.selsadex.platformdata.models.cards

/**
 * Mobile Banner Item data class
 */
data class MobileBannerItem(
    val imageUrl: String = "",
    val hrefLink: String = ""
)
