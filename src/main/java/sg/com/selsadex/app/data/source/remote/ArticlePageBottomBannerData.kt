/*
 * Holds the banner payload that ArticlePageBottomBannerResponse carries in its data field.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key appBanners is read into item, which may be null.
 */
@Serializable
data class ArticlePageBottomBannerData(
    @SerialName("appBanners")
    val item: ArticlePageAppBannerItem?
)
