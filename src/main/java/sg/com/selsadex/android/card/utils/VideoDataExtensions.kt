package sg.com.selsadex.android.card.utils

import android.content.Context
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import sg.com.selsadex.platformdata.models.cards.VideoData

/** The video's duration as m:ss (h:mm:ss from an hour on), or "" when it has none. */
fun VideoData.getFormattedDuration(): String =
    if (duration > 0) Utils.getVideoDuration(duration) else ""

/** A progressive source for the video's url, or null when it has no url. */
fun VideoData.getMediaSource(context: Context): ProgressiveMediaSource? {
    if (url.isEmpty()) return null
    return ProgressiveMediaSource.Factory(DefaultDataSource.Factory(context))
        .createMediaSource(MediaItem.fromUri(url))
}
