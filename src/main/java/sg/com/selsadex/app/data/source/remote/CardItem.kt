/*
 * Card entry tagged by itemType with optional payloads, each null when absent; the advertisement
 * payload maps to the serialized key "data".
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CardItem(
    val itemType: String = "",
    val articleData: ArticleData? = null,
    val webViewData: WebViewData? = null,
    @SerialName("data")
    val advertisementData: AdvertisementData? = null,
    val authorData: AuthorData? = null
)
