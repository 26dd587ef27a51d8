/*
 * Loads the timer options and the stored timer length, and emits them as actions. It starts or
 * stops the alarm when a choice is made and records the choice in the repository.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.podcast.player.timer

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import sg.com.selsadex.appbt.domains.AnalyticManager
import sg.com.selsadex.app.views.bnavigation.play.podcast.player.PodcastPlayHandler
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerAnalyticManager
import java.util.Calendar
import java.util.concurrent.TimeUnit

class TimerViewModel(private val timerAlarm: TimerAlarm,
                     private val timerRepo: SleepTimerRepo,
                     private val podcastPlayerAnalyticManager: PodcastPlayerAnalyticManager,
                     private val podcastPlayHandler: PodcastPlayHandler): ViewModel() {

    private val action = MutableLiveData<TimerAction>()

    init {
        load()
    }

    fun load() {
        // Loaded is set at once, while PreSelected is posted to run later on the main thread. This
        // keeps the list ahead of the preselection that marks a row in it.
        action.value = TimerAction.Loaded(timerRepo.timerOptions)
        action.postValue(TimerAction.PreSelected(timerRepo.alarmTime))
    }

    fun observeTimerAction(lifecycle: LifecycleOwner, observer: Observer<TimerAction>) {
        action.observe(lifecycle, observer)
    }

    fun stopTimer(context: Context) {
        // A stored time of 0 means no timer, which is what isTimerActive checks.
        timerRepo.alarmTime = 0
        timerAlarm.stopAlarmManager(context)
    }

    fun updateTimer(context: Context, millis: Long) {
        val cal = Calendar.getInstance()
        // The end time is the current time plus millis. For example, 900000 ms at 10:00:00 gives
        // an alarm at 10:15:00. Because millis is narrowed to Int, only values that fit in an Int
        // are added unchanged.
        cal.add(Calendar.MILLISECOND, millis.toInt())
        val toStop = cal.timeInMillis
        // The repository keeps the chosen length, not the end time, so load can preselect the
        // matching option.
        timerRepo.alarmTime = millis
        timerAlarm.startAlarmManager(context, toStop)

        // An analytics event is sent only when something is in the playing list. For example,
        // 900000 ms becomes 15 minutes and the event name is the TIMER title followed by
        // "::15min".
        podcastPlayHandler.currentPlayingList.firstOrNull()?.let {data ->
            val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
            val name = "${AnalyticManager.ClickTitle.TIMER.value}::${minutes}min"
            podcastPlayerAnalyticManager.sendClickEvent(
                AnalyticManager.ClickAction.CLICK,
                name,
                data,
                podcastPlayHandler.getCurrentTimestamp())
        }
    }

    fun isTimerActive(): Boolean = timerRepo.alarmTime > 0
}
