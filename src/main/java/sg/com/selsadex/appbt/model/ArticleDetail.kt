/*
 * Holds the immutable model of one article: its text, media, authors, paywall flags, timestamps,
 * section, sentiment and display data, with a default for every field so that an instance can be
 * built from whatever subset of values is at hand.
 */
package sg.com.selsadex.appbt.model

import sg.com.selsadex.platformdata.models.network.BulletPoints
import sg.com.selsadex.platformdata.models.network.Sentiment

/**
 * Absent values fall back to empty strings, empty lists, zero times and no-argument nested objects
 * rather than null. isPaid alone defaults to true while the other flags default to false, so an
 * instance built without it reads as paid. Being a data class, it compares by value, and copy can
 * change single fields.
 */
data class ArticleDetail(
    val authors: List<Author> = emptyList(),
    val attachments: List<ArticleAttachment> = emptyList(),
    val body: String = "",
    val contentPreview: String = "",
    val documentId: String = "",
    val headline: String = "",
    val images: List<ArticleImage> = emptyList(),
    val keywords: List<Keyword> = emptyList(),
    val bulletPoints: List<BulletPoints> = emptyList(),
    val kicker: String = "",
    val isPaid: Boolean = true,
    val isFullContent: Boolean = false,
    val showRegWall: Boolean = false,
    val podcasts: List<ArticlePodcast> = emptyList(),
    val publishedTime: Long = 0,
    val readingTime: Int = 0,
    val section: Section = Section(),
    val isSponsored: Boolean = false,
    val sponsors: List<ArticleSponsor> = emptyList(),
    val subHeadline: String = "",
    val teaser: String = "",
    val updatedTime: Long = 0,
    val url: String = "",
    val externalUrl: String = "",
    val videos: List<ArticleVideo> = emptyList(),
    val sentiment: Sentiment = Sentiment(),
    val display: Display = Display(),
    val publication: String = "",
    val customByline: String = "",
    val credits: List<Credit> = emptyList(),
    val packages: List<Package> = emptyList(),
    val printFlag: Boolean = false,
    val bottomProfile: String = "",
    val audioUrl: String = "",
    val giftStatus: Boolean = false,
    val external: External = External(),
    val translation: Translation = Translation()
)
