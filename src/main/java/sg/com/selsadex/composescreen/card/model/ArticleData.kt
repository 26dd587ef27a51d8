/*
 * Holds one article card's content and reader state, and every field has a default, so callers set
 * only what they know.
 */
package sg.com.selsadex.composescreen.card.model

data class ArticleData(
    val id: String = "",
    val category: String = "",
    val title: String = "",
    val description: String = "",
    val subHeadline: String = "",
    val updatedTime: Long = 0L,
    val readTime: Long = 0L,
    val url: String ="",
    val externalUrl: String ="",
    val images: List<ImageData>? = null,
    val videos: List<VideoData>? = null,
    val authors: List<AuthorData>? = null,
    val bulletPoints: String ="",
    val articleType : ArticleType = ArticleType.Free,
    val isBookmarked : Boolean = false,
    val position: String = ""
)
