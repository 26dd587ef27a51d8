/*
 * Schedules and cancels a one-shot alarm that broadcasts the stop-player action at a wall-clock
 * time. Both methods build the same default PendingIntent, with request code 0 and the same action
 * and package, so stopAlarmManager cancels what startAlarmManager scheduled. A caller that passes
 * its own PendingIntent must pass an equal one to both methods.
 */
package sg.com.selsadex.app.views.bnavigation.play.podcast.player.timer

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import sg.com.selsadex.app.utils.AndroidUtils

class TimerAlarm {

    /**
     * targetMillis is an absolute epoch time for RTC_WAKEUP, not a delay, so a 5-minute timer
     * needs the current time plus 300000.
     */
    @SuppressLint("NewApi")
    fun startAlarmManager(
        context: Context,
        targetMillis: Long,
        pendingIntent: PendingIntent = PendingIntent.getBroadcast(
            context.applicationContext,
            0,
            Intent("STOP_PLAYER_INTENT_FILTER").apply {
                `package` = "com.zb.sph.zaobaosingapore"
            },
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    ) {
        val alarmManager =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        if (AndroidUtils.versionSDKInt >= Build.VERSION_CODES.M) {
            // On API 31 and later without exact-alarm permission, nothing is scheduled. The user
            // is sent to the permission screen, and the call must be made again after the
            // permission is granted.
            if ((AndroidUtils.versionSDKInt >= Build.VERSION_CODES.S) && !alarmManager.canScheduleExactAlarms()) {
                val intent = Intent()
                intent.action = Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
                context.startActivity(intent)
            } else {
                // Allowed while idle, so the alarm still fires during Doze.
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    targetMillis,
                    pendingIntent
                )
            }
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, targetMillis, pendingIntent)
        }
    }

    fun stopAlarmManager(
        context: Context,
        pendingIntent: PendingIntent = PendingIntent.getBroadcast(
            context.applicationContext,
            0,
            Intent("STOP_PLAYER_INTENT_FILTER").apply {
                `package` = "com.zb.sph.zaobaosingapore"
            },
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    ) {
        val alarmManager =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Cancelling when no matching alarm is set has no effect.
        alarmManager.cancel(pendingIntent)
    }
}
