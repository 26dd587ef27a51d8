/*
 * Handles the sleep-timer alarm broadcast by resetting the stored alarm time and pausing playback,
 * using a repository and podcast service injected through Koin.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.podcast.player.timer

import android.content.Context
import android.content.Intent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.views.podcast.PodcastTimerAlarmReceiver
import sg.com.selsadex.podcast.PodcastService

class BhTimerAlarmReceiver : PodcastTimerAlarmReceiver(), KoinComponent {
    private val sleepTimerRepo: SleepTimerRepo by inject()
    private val podcastService: PodcastService by inject()

    override fun onReceive(context: Context, intent: Intent) {
        // A null action becomes an empty string, which matches no branch, so the broadcast is
        // ignored.
        val action: String = intent.action ?: ""
        // Sleep timer fired: clear the stored alarm and pause playback
        when (action) {
            "STOP_PLAYER_INTENT_FILTER" -> {
                sleepTimerRepo.alarmTime = 0
                podcastService.pausePodcast()
            }
        }
    }
}
