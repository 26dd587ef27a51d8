/*
 * Holds one article as received from the network, read from JSON by a Moshi adapter generated at
 * build time. Each property is bound to its wire key by its @Json name, so several property names
 * differ from their keys; for example, headline becomes title and paid becomes isPaid.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import sg.com.selsadex.platformdata.enums.PaidMode

/**
 * If a key is missing from the JSON, the generated adapter uses the constructor default: empty
 * strings and lists, zero times, PaidMode.UNKNOWN or a new nested object. Only external is
 * nullable, so only it accepts an explicit JSON null; a null for any other property makes parsing
 * fail.
 */
@JsonClass(generateAdapter = true)
data class ArticleData(
    @Json(name = "documentId")
    val id: String = "",
    @Json(name = "headline")
    val title: String = "",
    @Json(name = "subHeadline")
    val subHeadline: String = "",
    @Json(name = "teaser")
    val teaser: String = "",
    @Json(name = "images")
    val images: List<Image> = listOf(),
    @Json(name = "section")
    val section: Section = Section(),
    @Json(name = "readingTime")
    val readingTime: Long = 0,
    @Json(name = "updatedTime")
    val lastUpdated: Long = 0,
    @Json(name = "publicationTime")
    val publishedTime: Long = 0,
    @Json(name = "url")
    val articleUrl: String = "",
    @Json(name = "external")
    val external: External? = External(),
    @Json(name = "externalUrl")
    val externalUrl: String = "",
    @Json(name = "paid")
    val isPaid: Boolean = false,
    @Json(name = "authors")
    val authors: List<Author> = listOf(),
    @Json(name = "videos")
    val videos: List<Video> = emptyList(),
    @Json(name = "tags")
    val tags: List<Tags> = emptyList(),
    @Json(name = "previewItem")
    val previewItem: PreviewItem = PreviewItem(),
    @Json(name = "keywords")
    val keywords: List<Keyword> = emptyList(),
    @Json(name = "bulletPoints")
    val bulletPoints: List<BulletPoints> = emptyList(),
    @Json(name = "display")
    val display: CardDisplay = CardDisplay(),
    @Json(name = "mediaType")
    val mediaType: String = "",
    @Json(name = "paidMode")
    val paidMode: PaidMode = PaidMode.UNKNOWN,
    @Json(name = "kicker")
    val kicker: String = "",
    @Json(name = "custom_byline")
    val customByLine: String = "",
    @Json(name = "position")
    val position: String = ""
)
