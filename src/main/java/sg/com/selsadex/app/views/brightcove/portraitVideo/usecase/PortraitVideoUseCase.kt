/*
 * Contract for turning a Brightcove video id into an ExoPlayer MediaItem, or null.
 */
package sg.com.selsadex.app.views.brightcove.portraitVideo.usecase

import com.google.android.exoplayer2.MediaItem

interface PortraitVideoUseCase {
    suspend fun getMediaItem(videoId: String): MediaItem?
}
