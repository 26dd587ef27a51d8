/*
 * Holds one article record decoded with kotlinx.serialization, where SerialName renames JSON keys
 * such as headline, publicationTime and paid onto the Kotlin properties. Every property has a
 * default, so absent keys leave empty strings, zero times, empty lists or default nested objects.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * For example, a payload holding only headline and paid yields title and isPaid from it,
 * publishedTime 0 and paidMode UNKNOWN.
 */
@Serializable
data class ArticleData(
    @SerialName("documentId") val id: String = "",
    @SerialName("headline") val title: String = "",
    val subHeadline: String = "",
    val teaser: String = "",
    val images: List<Image> = emptyList(),
    val section: Section = Section(),
    @SerialName("publicationTime") val publishedTime: Long = 0,
    @SerialName("updatedTime") val lastUpdated: Long = 0,
    @SerialName("url") val articleUrl: String = "",
    val readMoreUrl: String = "",
    val externalUrl: String = "",
    @SerialName("paid") val isPaid: Boolean = false,
    val authors: List<Author> = emptyList(),
    val videos: List<Video> = emptyList(),
    val tags: List<Tags> = emptyList(),
    val keywords: List<Keyword> = emptyList(),
    val display: CardDisplay = CardDisplay(),
    val mediaType: String = "",
    val paidMode: PaidMode = PaidMode.UNKNOWN,
    val kicker: String = "",
    val external: External = External(),
    val previewItem: PreviewItem = PreviewItem(),
    val position: String = "",
)
