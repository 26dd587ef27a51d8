/*
 * Decodes one article page banner, reading the JSON keys imageUri and url into these properties;
 * absent keys become empty strings.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArticlePageAppBannerItem(
    @SerialName("imageUri") val imageUrl: String = "",
    @SerialName("url") val bannerUrl: String = ""
)
