/*
 * One timer choice: a duration in milliseconds and its string resource title, with 0 meaning off.
 */
package sg.com.selsadex.app.views.bnavigation.play.podcast.player.timer

import androidx.annotation.StringRes

data class TimerData(val timeInMillis: Long = 0, @StringRes val titleId: Int = 0)
