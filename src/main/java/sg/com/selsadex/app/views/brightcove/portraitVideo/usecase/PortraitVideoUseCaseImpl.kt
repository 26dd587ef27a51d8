/*
 * Builds an ExoPlayer MediaItem for a Brightcove video id. It fetches the Video from the
 * repository, picks a playable source with ExoPlayerSourceSelector, and wraps that source's URL in
 * a MediaItem tagged with the same id.
 */
package sg.com.selsadex.app.views.brightcove.portraitVideo.usecase

import com.brightcove.player.controller.ExoPlayerSourceSelector
import com.google.android.exoplayer2.MediaItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import sg.com.selsadex.app.views.brightcove.portraitVideo.repository.BrightcoveVideosRepository

class PortraitVideoUseCaseImpl(
    private val brightCoveVideosRepository: BrightcoveVideosRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : PortraitVideoUseCase, KoinComponent {

    override suspend fun getMediaItem(videoId: String): MediaItem? {
        val video = brightCoveVideosRepository.getVideo(videoId)

        return withContext(ioDispatcher) {
            // A null video, such as after a catalog error, skips the builder and yields null.
            // Inside run, this is the fetched Video handed to the selector.
            video?.run {
                MediaItem.Builder()
                    .setUri(ExoPlayerSourceSelector().selectSource(this).url)
                    .setMediaId(videoId)
                    .build()
            }
        }
    }
}
