/*
 * Relays video player statuses from emitters to subscribers over one shared flow with no replay,
 * so a status emitted with no collector is lost.
 */
package sg.com.selsadex.app.casting

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import sg.com.selsadex.appbt.casting.VideoPlayerStatus

class VideoPlayerEventBus {

    private val events = MutableSharedFlow<VideoPlayerStatus>()

    suspend fun emitVideoEvent(videoPlayerStatus: VideoPlayerStatus) {
        events.emit(videoPlayerStatus)
    }

    fun subscribeVideoEvent(scope: CoroutineScope, block: suspend (VideoPlayerStatus) -> Unit): Job {
        // Runs block for each status inside scope until the returned Job or the scope is
        // cancelled.
        return events.onEach(block).launchIn(scope)
    }
}
