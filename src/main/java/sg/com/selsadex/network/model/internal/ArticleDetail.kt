/*
 * Holds one article's detail payload as decoded by Moshi, with a default for every field so a
 * missing JSON key never fails decoding. The derived externalUrl getter falls back to url for
 * longform articles.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter uses the constructor defaults only when a key is absent. The nullable
 * types accept an explicit JSON null, while the plain Boolean, Int and Long fields do not.
 */
@JsonClass(generateAdapter = true)
data class ArticleDetail(
    @Json(name = "authors")
    val authors: List<Author>? = emptyList(),
    @Json(name = "attachments")
    val attachments: List<ArticleAttachment>? = emptyList(),
    @Json(name = "body")
    val body: String? = "",

    @Json(name = "publication")
    val publication: String? = "",
    @Json(name = "contentPreview")
    val contentPreview: String? = "",
    @Json(name = "documentId")
    val documentId: String? ="",
    @Json(name = "headline")
    val headline: String? = "",
    @Json(name = "images")
    val images: List<ArticleImage>? = emptyList(),
    @Json(name = "keywords")
    val keywords: List<Keyword>? = emptyList(),
    @Json(name = "bulletPoints")
    val bulletPoints: List<BulletPoints>? = emptyList(),
    @Json(name = "kicker")
    val kicker: String? = "",
    @Json(name = "mediaType")
    val mediaType: String? = "",
    @Json(name = "paid")
    val isPaid: Boolean = false,
    @Json(name = "isFullContent")
    val isFullContent: Boolean = false,
    @Json(name = "showRegWall")
    val showRegWall:Boolean = false,
    @Json(name = "podcasts")
    val podcasts: List<ArticlePodcast>? = emptyList(),
    @Json(name = "publicationTime")
    val publishedTime: Long = 0,
    @Json(name = "readingTime")
    val readingTime: Int = 0,
    @Json(name = "section")
    val section: Section? = Section(),
    @Json(name = "sponsored")
    val isSponsored: Boolean = false,
    @Json(name = "sponsors")
    val sponsors: List<ArticleSponsor>? = emptyList(),
    @Json(name = "subHeadline")
    val subHeadline: String? = "",
    @Json(name = "teaser")
    val teaser: String? = "",
    @Json(name = "updatedTime")
    val updatedTime: Long = 0,
    @Json(name = "url")
    val url: String? = "",
    @Json(name = "videos")
    val videos: List<ArticleVideo>? = listOf(),
    @Json(name = "sentiment")
    val sentiment: Sentiment? = Sentiment(),
    @Json(name = "display")
    val display: Display? = Display(),
    @Json(name = "customByline")
    val customByline: String? = "",
    @Json(name = "credits")
    val credits: List<Credit>? = emptyList(),
    @Json(name = "packages")
    val packages: List<Package>? = emptyList(),
    @Json(name = "printFlag")
    val printFlag:Boolean = false,
    @Json(name = "bottomProfile")
    val bottomProfile:String? = "",
    @Json(name = "audioUrl")
    val audioUrl:String? = "",
    @Json(name = "giftStatus")
    val giftStatus:Boolean = false,
    @Json(name = "external")
    val external: External? = External(),
    @Json(name = "translation")
    val translation: Translation? = Translation(),
    @Json(name = "paidMode")
    val paidMode: String? = "",
    @Json(name = "article_categories")
    val articleCategories: String? = "",
) {
    // Declared in the body, so the data class equals, hashCode, toString and copy ignore it, and
    // copy() leaves the new instance at the empty default. The fallback triggers only when the
    // stored value is an empty string, not null. For example, an empty value with display type
    // "longform" and url "u" returns "u".
    @Json(name = "externalUrl")
    var externalUrl: String? = ""
    get() {
        // Longform articles without an external url fall back to the article url.
        if (field?.isEmpty() == true && display?.type == "longform") {
            // Writing the backing field makes the substitution stick, so later reads skip the
            // check. If url is null, the field becomes null and stays null.
            field = url
        }
        // Other values, including null, are returned unchanged.
        return field
    }

}
