/*
 * Holds a read count and a streak flag, with no JSON annotations.
 */
package sg.com.selsadex.network.model.rewards

data class TrackUserReadingArticleResponse(
    val articlesReadCount: Int,
    val isDayStreakComplete: Boolean,
)
