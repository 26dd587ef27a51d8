/*
 * Schedules and cancels one exact wake-up alarm whose broadcast carries the
 * STOP_PLAYER_INTENT_FILTER action that BhTimerAlarmReceiver handles. Both methods default to
 * PendingIntents built the same way, so the default cancel matches an alarm set with the default.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.podcast.player.timer

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import sg.com.selsadex.appbt.utils.AndroidUtils

/**
 * Alarm manager to stop podcast timer.
 */
class TimerAlarm {

    /**
     * The NewApi lint check is silenced because the version check below sends older devices to
     * setExact.
     */
    @SuppressLint("NewApi")
    fun startAlarmManager(context: Context, targetMillis: Long, pendingIntent: PendingIntent = createStopIntent(context)) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        if (AndroidUtils.getVersionSDKInt() >= Build.VERSION_CODES.M) {
            // RTC_WAKEUP takes targetMillis as wall-clock epoch milliseconds. Idle-allowed
            // delivery exists from API 23.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, targetMillis, pendingIntent)
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, targetMillis, pendingIntent)
        }
    }

    fun stopAlarmManager(context: Context, pendingIntent: PendingIntent = createStopIntent(context)) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)
    }

    /**
     * Request code 0 with the same action and package gives one shared PendingIntent;
     * FLAG_UPDATE_CURRENT refreshes its extras and FLAG_IMMUTABLE prevents other senders from
     * changing it.
     */
    private fun createStopIntent(context: Context): PendingIntent {
        val intent = Intent("STOP_PLAYER_INTENT_FILTER")
        intent.`package` = "com.zb.sph.zaobaosingapore"
        return PendingIntent.getBroadcast(context.applicationContext, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }
}
