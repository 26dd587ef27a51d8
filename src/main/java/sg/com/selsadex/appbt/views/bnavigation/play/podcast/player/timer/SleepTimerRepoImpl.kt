/*
 * Keeps the alarm time in SharedPreferences under one key and builds the timer options in code.
 * Negative writes are clamped to zero, and construction writes zero when the key is absent, so
 * zero is the value held while no alarm is pending.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.podcast.player.timer

import android.content.SharedPreferences
import java.util.concurrent.TimeUnit
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.utils.set

class SleepTimerRepoImpl(val prefs: SharedPreferences) : SleepTimerRepo {
    /**
     * A new list is built on every read; the first entry, zero milliseconds, is the off choice.
     */
    override val timerOptions: List<TimerData>
        get() = listOf(
            TimerData(timeInMillis = TimeUnit.MINUTES.toMillis(0), titleId = R.string.podcast_timer_off),
            TimerData(timeInMillis = TimeUnit.MINUTES.toMillis(5), titleId = R.string.podcast_timer_5_min),
            TimerData(timeInMillis = TimeUnit.MINUTES.toMillis(10), titleId = R.string.podcast_timer_10_min),
            TimerData(timeInMillis = TimeUnit.MINUTES.toMillis(15), titleId = R.string.podcast_timer_15_min),
            TimerData(timeInMillis = TimeUnit.MINUTES.toMillis(30), titleId = R.string.podcast_timer_30_min),
            TimerData(timeInMillis = TimeUnit.MINUTES.toMillis(45), titleId = R.string.podcast_timer_45_min),
            TimerData(timeInMillis = TimeUnit.MINUTES.toMillis(60), titleId = R.string.podcast_timer_60_min)
        )

    override var alarmTime: Long
        get() = prefs.getLong(PREF_SLEEP_TARGET, defaultAlarmMillis)
        set(value) = prefs.set(PREF_SLEEP_TARGET, if (value < 0) 0L else value)

    init {
        // Writes only when the key is missing, so an already stored alarm time survives new
        // instances.
        if (!prefs.contains(PREF_SLEEP_TARGET)) {
            alarmTime = defaultAlarmMillis
        }
    }

    companion object {
        const val PREF_SLEEP_TARGET = "PREF_SLEEP_TARGET"

        internal val defaultAlarmMillis = TimeUnit.MINUTES.toMillis(0)
    }
}
