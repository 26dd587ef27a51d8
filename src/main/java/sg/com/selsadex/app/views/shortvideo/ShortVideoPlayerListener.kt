/*
 * Declares the callbacks a short video player uses to report playback events (start, seek, play,
 * pause, close, complete, progress) and two user actions (read more, share). Most callbacks carry
 * the content type, an optional total duration and current time, the article being played, and a
 * `from` string naming where the player is shown. Duration and time default to null, so callers
 * may leave them out.
 */
package sg.com.selsadex.app.views.shortvideo

import android.content.Context
import kotlin.time.Duration
import sg.com.selsadex.app.views.compose.data.ArticleListItem
import sg.com.selsadex.bigbrother.core.data.ContentType

interface ShortVideoPlayerListener {
    fun onPlayerStart(
        contentType: ContentType,
        videoDuration: Duration? = null,
        videoCurrentTime: Duration? = null,
        articleData: ArticleListItem,
        from: String
    )

    fun onPlayerSeek(
        contentType: ContentType,
        videoDuration: Duration? = null,
        videoCurrentTime: Duration? = null,
        articleData: ArticleListItem,
        from: String
    )

    fun onPlayerPlay(
        contentType: ContentType,
        videoDuration: Duration? = null,
        videoCurrentTime: Duration? = null,
        articleData: ArticleListItem,
        from: String
    )

    fun onPlayerPause(
        contentType: ContentType,
        videoDuration: Duration? = null,
        videoCurrentTime: Duration? = null,
        articleData: ArticleListItem,
        from: String
    )

    fun onPlayerClose(
        contentType: ContentType,
        videoDuration: Duration? = null,
        videoCurrentTime: Duration? = null,
        articleData: ArticleListItem,
        from: String
    )

    fun onVideoComplete(
        contentType: ContentType,
        videoDuration: Duration? = null,
        videoCurrentTime: Duration? = null,
        articleData: ArticleListItem,
        from: String
    )

    /**
     * Unlike the other playback callbacks, this one takes a percent from the caller, and the
     * percent may be null.
     */
    fun onVideoProgress(
        contentType: ContentType,
        videoDuration: Duration? = null,
        videoCurrentTime: Duration? = null,
        videoPercent: Int?,
        articleData: ArticleListItem,
        from: String
    )

    /**
     * Read more carries no playback times; it needs a Context and the target URL so the receiver
     * can navigate.
     */
    fun onReadMoreClicked(context: Context, readMoreUrl: String, articleData: ArticleListItem, from: String)
    fun onShareClicked(context: Context, contentType: ContentType,
                       videoDuration: Duration? = null,
                       videoCurrentTime: Duration? = null, articleData: ArticleListItem, from: String)
}
