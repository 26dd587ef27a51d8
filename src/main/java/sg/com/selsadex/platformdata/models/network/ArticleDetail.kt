/*
 * Holds one article's full detail as decoded from network JSON by a Moshi-generated adapter,
 * nesting authors, media, section, sponsors and other sub-models. Every property has a default, so
 * a key missing from the payload falls back to an empty value, zero, false or a default-built
 * object.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonClass
import sg.com.selsadex.platformdata.enums.PaidMode

/**
 * The generated adapter uses defaults only for absent keys: an explicit null for a non-nullable
 * property makes it throw, while nullable articleCategories can become null. With isPaid
 * defaulting to true and paidMode to UNKNOWN, a payload lacking both still reads as paid.
 */
@JsonClass(generateAdapter = true)
data class ArticleDetail(
    val authors: List<Author> = listOf(),
    val attachments: List<ArticleAttachment> = listOf(),
    val body: String = "",
    val contentPreview: String = "",
    val documentId: String = "",
    val headline: String = "",
    val images: List<ArticleImage> = listOf(),
    val keywords: List<Keyword> = listOf(),
    val bulletPoints: List<BulletPoints> = listOf(),
    val kicker: String = "",
    val mediaType: String = "",
    val isPaid: Boolean = true,
    val isFullContent: Boolean = false,
    val showRegWall: Boolean = false,
    val podcasts: List<ArticlePodcast> = listOf(),
    val publishedTime: Long = 0,
    val readingTime: Int = 0,
    val section: Section = Section(),
    val isSponsored: Boolean = false,
    val sponsors: List<ArticleSponsor> = listOf(),
    val subHeadline: String = "",
    val teaser: String = "",
    val updatedTime: Long = 0,
    val url: String = "",
    val externalUrl: String = "",
    val videos: List<ArticleVideo> = listOf(),
    val sentiment: Sentiment = Sentiment(),
    val display: Display = Display(),
    val publication: String = "",
    val customByline: String = "",
    val credits: List<Credit> = listOf(),
    val packages: List<Package> = listOf(),
    val printFlag: Boolean = false,
    val bottomProfile: String = "",
    val audioUrl: String = "",
    val giftStatus: Boolean = false,
    val external: External = External(),
    val translation: Translation = Translation(),
    val paidMode : PaidMode = PaidMode.UNKNOWN,
    val articleCategories: String? = ""
)
