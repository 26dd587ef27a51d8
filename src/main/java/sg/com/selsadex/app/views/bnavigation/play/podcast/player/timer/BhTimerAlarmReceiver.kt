/*
 * Handles the sleep-timer broadcast. On the stop-player action it clears the stored target and
 * pauses playback, and it ignores any other action.
 */
package sg.com.selsadex.app.views.bnavigation.play.podcast.player.timer

import android.content.Context
import android.content.Intent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.views.podcast.PodcastTimerAlarmReceiver
import sg.com.selsadex.podcast.PodcastService

class BhTimerAlarmReceiver : PodcastTimerAlarmReceiver(), KoinComponent {

    /**
     * Both dependencies are resolved through Koin only when onReceive first reads them.
     */
    private val sleepTimerRepo: Lazy<SleepTimerRepo> = inject()
    private val podcastService: Lazy<PodcastService> = inject()

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "STOP_PLAYER_INTENT_FILTER" -> {
                // 0 is the value of the off option, so the timer reads as off before playback is
                // paused.
                sleepTimerRepo.value.alarmTime = 0
                podcastService.value.pausePodcast()
            }
        }
    }
}
