/*
 * Fills a caller-supplied Intent with a podcast service action from
 * ServiceControls.Podcast.Actions and, for some actions, one extra. It then returns that same
 * Intent, so it can go straight to ServiceUtil.startService. Each pack method changes the passed
 * Intent in place rather than building a new one, so extras put there by an earlier call stay on
 * it.
 */
package sg.com.selsadex.internal.podcastmodule.player.utils

import android.content.Intent
import sg.com.selsadex.internal.podcastmodule.model.PodcastInfo
import sg.com.selsadex.internal.podcastmodule.model.ServiceControls

internal object ServiceControlsUtil {
    /**
     * Dequeue and enqueue carry the whole PodcastInfo under the same PODCAST key; only the action
     * tells them apart.
     */
    fun packDequeue(intent: Intent, podcast: PodcastInfo) = intent.apply {
        action = ServiceControls.Podcast.Actions.DEQUEUE
        putExtra(ServiceControls.Podcast.Extras.PODCAST, podcast)
    }

    fun packEnqueue(intent: Intent, podcast: PodcastInfo) = intent.apply {
        action = ServiceControls.Podcast.Actions.ENQUEUE
        putExtra(ServiceControls.Podcast.Extras.PODCAST, podcast)
    }

    /**
     * The millisecond value is stored as a Long, so the receiver must read it as a long under
     * FORWARD_MILLIS; the same holds for the rewind and seek keys.
     */
    fun packForwardPodcast(intent: Intent, timeMillis: Long) = intent.apply {
        action = ServiceControls.Podcast.Actions.FORWARD_PODCAST
        putExtra(ServiceControls.Podcast.Extras.FORWARD_MILLIS, timeMillis)
    }

    fun packLoadPodcastList(intent: Intent, podcasts: Array<PodcastInfo>) = intent.apply {
        action = ServiceControls.Podcast.Actions.LOAD_PODCASTS
        putExtra(ServiceControls.Podcast.Extras.PODCASTS, podcasts)
    }

    fun packPausePodcast(intent: Intent) = intent.apply {
        action = ServiceControls.Podcast.Actions.PAUSE_PODCAST
    }

    fun packPlayPodcast(intent: Intent) = intent.apply {
        action = ServiceControls.Podcast.Actions.PLAY_PODCAST
    }

    fun packRewindPodcast(intent: Intent, timeMillis: Long) = intent.apply {
        action = ServiceControls.Podcast.Actions.REWIND_PODCAST
        putExtra(ServiceControls.Podcast.Extras.REWIND_MILLIS, timeMillis)
    }

    fun packSeekPodcast(intent: Intent, timeMillis: Long) = intent.apply {
        action = ServiceControls.Podcast.Actions.SEEK_PODCAST
        putExtra(ServiceControls.Podcast.Extras.SEEK_MILLIS, timeMillis)
    }

    /**
     * The speed is stored as a Float extra and must be read back as a float.
     */
    fun packSetPlaybackSpeed(intent: Intent, speed: Float) = intent.apply {
        action = ServiceControls.Podcast.Actions.SET_PLAYBACK_SPEED
        putExtra(ServiceControls.Podcast.Extras.PLAYBACK_SPEED, speed)
    }

    fun packStartService(intent: Intent) = intent.apply {
        action = ServiceControls.Podcast.Actions.START_SERVICE
    }

    fun packStopPodcast(intent: Intent) = intent.apply {
        action = ServiceControls.Podcast.Actions.STOP_PODCAST
    }

    fun packStopService(intent: Intent) = intent.apply {
        action = ServiceControls.Podcast.Actions.STOP_SERVICE
    }
}
