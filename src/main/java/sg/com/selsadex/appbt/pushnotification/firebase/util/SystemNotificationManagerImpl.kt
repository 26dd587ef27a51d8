/*
 * Implements SystemNotificationManager on the given Context. One method launches the system screen
 * for this app's notification settings. The other asks NotificationManagerCompat whether
 * notifications are allowed.
 */
package sg.com.selsadex.appbt.pushnotification.firebase.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import sg.com.selsadex.appbt.utils.AndroidUtils

class SystemNotificationManagerImpl (private val context: Context): SystemNotificationManager{
    @SuppressLint("InlinedApi")
    override fun openAppNotificationSettings() {
        val intent = Intent()
        // Both branches use the same action. From Android O the package goes in EXTRA_APP_PACKAGE,
        // and earlier releases get it under plain app_package and app_uid keys.
        with(AndroidUtils.getVersionSDKInt()){
            if (this >= Build.VERSION_CODES.O){
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            }else {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra("app_package", context.packageName)
                intent.putExtra("app_uid", context.applicationInfo.uid)
            }
        }
        // The context may not be an Activity, and starting an activity from outside one needs a
        // new task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    override fun isSystemNotificationEnabled(): Boolean {
        // This checks the app-wide switch, not any single channel.
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
}
