/*
 * Keeps the sleep-timer target in SharedPreferences under one key and supplies a fixed list of
 * durations. The init block seeds the key on construction, so alarmTime reads back a stored value
 * from then on.
 */
package sg.com.selsadex.app.views.bnavigation.play.podcast.player.timer

import android.content.SharedPreferences
import java.util.concurrent.TimeUnit
import sg.com.selsadex.app.R
import sg.com.selsadex.app.utils.set

class SleepTimerRepoImpl(val prefs: SharedPreferences) : SleepTimerRepo {

    /**
     * Writes only when the key is absent, so a target that is already stored survives creating a
     * new repo.
     */
    init {
        if (!prefs.contains(PREF_SLEEP_TARGET)) {
            prefs.set(PREF_SLEEP_TARGET, defaultAlarmMillis)
        }
    }

    override var alarmTime: Long
        get() = prefs.getLong(PREF_SLEEP_TARGET, defaultAlarmMillis)
        set(timeMillis) = prefs.set(PREF_SLEEP_TARGET, if (timeMillis < 0) 0L else timeMillis)

    /**
     * A new list is built on each read. For example, 5 minutes becomes 300000 ms.
     */
    override val timerOptions: List<TimerData>
        get() {
            val unit = TimeUnit.MINUTES
            return listOf(
                TimerData(0, R.string.podcast_timer_off),
                TimerData(unit.toMillis(5), R.string.podcast_timer_5_min),
                TimerData(unit.toMillis(10), R.string.podcast_timer_10_min),
                TimerData(unit.toMillis(15), R.string.podcast_timer_15_min),
                TimerData(unit.toMillis(30), R.string.podcast_timer_30_min),
                TimerData(unit.toMillis(45), R.string.podcast_timer_45_min),
                TimerData(unit.toMillis(60), R.string.podcast_timer_60_min)
            )
        }

    companion object {
        internal val defaultAlarmMillis = TimeUnit.MINUTES.toMillis(0)

        const val PREF_SLEEP_TARGET = "PREF_SLEEP_TARGET"
    }
}
