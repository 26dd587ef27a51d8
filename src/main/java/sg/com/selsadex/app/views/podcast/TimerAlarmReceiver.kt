package sg.com.selsadex.app.views.podcast

import android.content.Context
import android.content.Intent
import sg.com.selsadex.appbt.views.podcast.PodcastTimerAlarmReceiver

/**
 * Timer alarm receiver that ignores received alarms.
 */
class TimerAlarmReceiver : PodcastTimerAlarmReceiver() {
    /**
     * super is not called, so the parent's receive logic never runs here.
     */
    override fun onReceive(context: Context?, intent: Intent?) {}
}
