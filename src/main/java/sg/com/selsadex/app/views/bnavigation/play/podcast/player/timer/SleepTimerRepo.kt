/*
 * Supplies the selectable timer durations and the stored alarm target, where 0 means off.
 */
package sg.com.selsadex.app.views.bnavigation.play.podcast.player.timer

interface SleepTimerRepo {
    val timerOptions: List<TimerData>
    var alarmTime: Long
}
