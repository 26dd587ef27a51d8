/*
 * Models an article as received over the network, mapping API key names onto property names. Every
 * property has a default that applies when its key is absent. For the nullable properties, an
 * explicit JSON null still yields null instead of the default. externalUrl sits outside the
 * constructor, and its getter derives a value from articleUrl for longform articles.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import sg.com.selsadex.platformdata.models.network.Tags

@JsonClass(generateAdapter = true)
public data class ArticleData(
    @Json(name = "documentId")
    val id: String? = "",
    @Json(name = "headline")
    val title: String? = "",
    @Json(name = "subHeadline")
    val subHeadline: String? = "",
    @Json(name = "teaser")
    val teaser: String? = "",
    @Json(name = "images")
    val images: List<Image>? = emptyList(),
    @Json(name = "section")
    val section: Section? = Section(),
    @Json(name = "readingTime")
    val readingTime: Long = 0L,
    @Json(name = "updatedTime")
    val lastUpdated: Long = 0L,
    @Json(name = "publicationTime")
    val publishedTime: Long = 0L,
    @Json(name = "url")
    val articleUrl: String = "",
    @Json(name = "external")
    val external: External? = External(),
    @Json(name = "paid")
    val isPaid: Boolean = false,
    @Json(name = "authors")
    val authors: List<Author>? = emptyList(),
    @Json(name = "videos")
    val videos: List<Video>? = emptyList(),
    @Json(name = "tags")
    val tags: List<Tags> = emptyList(),
    @Json(name = "previewItem")
    val previewItem: PreviewItem = PreviewItem(),
    @Json(name = "keywords")
    val keywords: List<Keyword> = emptyList(),
    @Json(name = "bulletPoints")
    val bulletPoints: List<BulletPoints> = emptyList(),
    @Json(name = "display")
    val display: Display = Display(),
    @Json(name = "mediaType")
    val mediaType: String = "",
    @Json(name = "paidMode")
    val paidMode: String? = "",
    @Json(name = "kicker")
    val kicker: String? = "",
    @Json(name = "custom_byline")
    val customByLine: String = "",
    @Json(name = "position")
    val position: String = ""
) {
    // Because it is declared in the body, this property is not part of the data class's equals,
    // hashCode, copy or toString.
    @Json(name = "externalUrl")
    var externalUrl: String = ""
        get () {
            // Longform articles fall back to the article URL.
            if (field.isEmpty() && display.type == "longform") {
                // Writing into the backing field keeps the fallback, so later reads return the
                // stored value. For example, an empty value with display.type "longform" and
                // articleUrl "a/b" yields "a/b" from then on.
                field = articleUrl
            }
            return field
        }
}
