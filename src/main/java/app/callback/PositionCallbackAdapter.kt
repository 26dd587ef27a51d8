/*
 * Adapts one target and one long value to several callback interfaces, each of which forwards both
 * to a fixed call. Only processEvent reads kind; onFailure, run and shouldEvictSample ignore it
 * and cast the target to the type they need.
 */
package app.callback

import com.brightcove.player.event.Event
import com.brightcove.player.event.EventListener
import com.google.android.exoplayer2.upstream.experimental.SlidingWeightedAverageBandwidthStatistic
import com.google.android.exoplayer2.util.Clock
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.database.connection.PersistentConnectionImpl
import java.util.Deque
import org.apache.commons.lang3.function.FailableLongConsumer
import org.apache.commons.lang3.function.FailableRunnable
import sg.com.selsadex.app.views.brightcove.BrightCoveViewImpl
import sg.com.selsadex.app.views.shortvideo.ShortVideoViewImpl

class PositionCallbackAdapter(
    val target: Any?,
    val value: Long,
    val kind: Int
) : FailableRunnable<Throwable>, SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction,
    OnFailureListener, EventListener {

    /**
     * Takes the clock as the target with kind 1, the form shouldEvictSample expects.
     */
    constructor(value: Long, clock: Clock?) : this(clock, value, 1)

    override fun onFailure(e: Exception) {
        PersistentConnectionImpl.e(target as PersistentConnectionImpl?, value, e)
    }

    override fun processEvent(event: Event) {
        when (kind) {
            // Kind 3 seeks the Brightcove view's player to value and starts it; every other kind
            // does the same on the short-video view.
            3 -> {
                val target = target as BrightCoveViewImpl
                target.binding.viewBrightcoveVideo.seekTo(value)
                target.binding.viewBrightcoveVideo.start()
                return
            }
            else -> {
                val target = target as ShortVideoViewImpl
                target.videoView.seekTo(value)
                target.videoView.start()
                return
            }
        }
    }

    /**
     * The target must be a FailableLongConsumer, which receives value.
     */
    override fun run() {
        (target as FailableLongConsumer<*>).accept(value)
    }

    override fun shouldEvictSample(samples: Deque<SlidingWeightedAverageBandwidthStatistic.Sample>): Boolean {
        return SlidingWeightedAverageBandwidthStatistic.a(value, target as Clock?, samples)
    }
}
