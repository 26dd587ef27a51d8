/*
 * Relays video player statuses to subscribers through one shared flow, and each subscriber's block
 * runs in a coroutine launched in its own scope.
 */
package sg.com.selsadex.appbt.casting

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class VideoPlayerEventBus {
    /**
     * There is no replay, so a subscriber never sees statuses emitted before it subscribed.
     */
    private val eventFlow = MutableSharedFlow<VideoPlayerStatus>()

    fun subscribeVideoEvent(
        scope: CoroutineScope,
        block: suspend (VideoPlayerStatus) -> Unit,
    ) =
        eventFlow.onEach(block).launchIn(scope)

    suspend fun emitVideoEvent(videoPlayerStatus: VideoPlayerStatus) =
        eventFlow.emit(videoPlayerStatus)
}
