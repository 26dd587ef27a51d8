/*
 * Serializable record of one bookmarked article; every property has a default, so decoding
 * tolerates missing keys.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable

/**
 * Missing dates decode as 0L, and missing bookmarkArticleData stays null.
 */
@Serializable
data class BookmarkDto(
    val articleId: String = "",
    val cueId: String = "",
    val articleUrl: String = "",
    val publishedDate: Long = 0L,
    val bookmarkedDate: Long = 0L,
    val lastUpdated: Long = 0L,
    val bookmarkArticleData: BookmarkArticleDataDto? = null
)
