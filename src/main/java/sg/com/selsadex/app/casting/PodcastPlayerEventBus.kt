/*
 * Relays podcast player statuses from emitters to subscribers over one shared flow with no replay,
 * so a late subscriber misses earlier statuses.
 */
package sg.com.selsadex.app.casting

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import sg.com.selsadex.appbt.casting.PodcastPlayerStatus

class PodcastPlayerEventBus {

    private val events = MutableSharedFlow<PodcastPlayerStatus>()

    suspend fun emitPodcastEvent(podcastPlayerStatus: PodcastPlayerStatus) {
        // With no buffer, this suspends until every current collector has taken the value.
        events.emit(podcastPlayerStatus)
    }

    fun subscribePodcastEvents(scope: CoroutineScope, block: suspend (PodcastPlayerStatus) -> Unit): Job {
        return events.onEach(block).launchIn(scope)
    }
}
