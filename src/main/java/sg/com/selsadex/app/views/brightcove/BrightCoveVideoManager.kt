/*
 * Fetches Brightcove videos by ID through an injected Catalog, and keeps an in-memory map of each
 * video's last save time and duration.
 */
package sg.com.selsadex.app.views.brightcove

import com.brightcove.player.edge.Catalog
import com.brightcove.player.edge.VideoListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class BrightCoveVideoManager : KoinComponent {

    private val catalog: Catalog by inject()
    private val lastPlayedVideos = HashMap<String, VideoPlayInfo>()

    fun getVideo(videoId: String, listener: VideoListener) {
        Timber.d(">>> BrightCoveVideoManager getVideo: $videoId")
        catalog.findVideoByID(videoId, listener)
    }

    fun saveLastPlayedVideo(videoId: String, duration: Long) {
        // Saving the same ID again replaces the earlier entry.
        lastPlayedVideos[videoId] = VideoPlayInfo(System.currentTimeMillis(), duration)
    }

    /**
     * Compares only the stored duration against 5000; the saved timestamp is never read, and an ID
     * never saved gives false.
     */
    fun wasLastPlayedUnderFiveSeconds(videoId: String): Boolean {
        val lastInfo = lastPlayedVideos[videoId]
        return lastInfo?.run {
            duration < 5000
        } ?: false
    }
}
