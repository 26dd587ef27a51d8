/*
 * Timer option pairing a duration in milliseconds with a string resource title.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.podcast.player.timer

import androidx.annotation.StringRes

data class TimerData(val timeInMillis: Long = 0, @StringRes val titleId: Int = 0)
