/*
 * Maps a server reading-tracking response to the app model, using 0 for a missing count and false
 * for a missing streak flag or record.
 */
package sg.com.selsadex.network.model.rewards

fun TrackUserReadingArticleServerResponse.toTrackUserReadingArticleResponse(): TrackUserReadingArticleResponse = TrackUserReadingArticleResponse(
    articlesReadCount = count ?: 0,
    isDayStreakComplete = streakRecord?.isDayStreakComplete ?: false)
