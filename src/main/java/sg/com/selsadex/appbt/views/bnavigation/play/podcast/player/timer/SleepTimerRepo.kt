/*
 * Contract for the fixed timer choices and the stored alarm time.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.podcast.player.timer

interface SleepTimerRepo {
    val timerOptions: List<TimerData>
    var alarmTime: Long
}
