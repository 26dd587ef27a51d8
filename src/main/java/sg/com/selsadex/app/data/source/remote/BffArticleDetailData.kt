/*
 * Holds one article's detail record as decoded from a serialized payload, covering text, timing,
 * media, authorship and access flags in a single immutable value. It has no logic of its own.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a payload that omits a key still decodes: strings become empty,
 * times 0, flags false, lists empty, and display and section fall back to their no-argument
 * instances.
 */
@Serializable
data class BffArticleDetailData(
    val mediaType: String = "",
    val documentId: String = "",
    val kicker: String = "",
    val storyThreads: List<BffStorySource> = emptyList(),
    val headline: String = "",
    val standFirst: String = "",
    val teaser: String = "",
    val url: String = "",
    val publicationTime: Long = 0L,
    val updatedTime: Long = 0L,
    val display: BffArticleDisplay = BffArticleDisplay(),
    val section: BffArticleSection = BffArticleSection(),
    val articleCategories: String = "",
    val keywords: List<BffArticleKeyword> = emptyList(),
    val images: List<BffArticleImage> = emptyList(),
    val authors: List<BffArticleAuthor> = emptyList(),
    val customByline: String = "",
    val storySource: List<BffStorySource> = emptyList(),
    val body: String = "",
    val contentPreview: String = "",
    val videos: List<BffArticleVideo> = emptyList(),
    val paid: Boolean = false,
    val isFullContent: Boolean = false,
    val showRegWall: Boolean = false,
    val isFreeDay: Boolean = false,
    val giftStatus: Boolean = false,
)
