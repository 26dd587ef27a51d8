/*
 * Builds and posts system notifications on one channel, which is chosen by calling one of the
 * nested Builder's preset methods before build(). Both showNotification overloads first need the
 * preferences is_tnc_accepted and notification_settings to be true. They then call createChannel,
 * assemble a NotificationCompat.Builder and hand the result to render, which posts it under the
 * given ID. The title-only overload posts a short-lived alert. The dynamic overload adds text,
 * fetched images, a style and an optional tap intent taken from a DynamicNotificationInfo.
 */
package sg.com.selsadex.appbt.pushnotification.firebase.util

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import java.util.concurrent.TimeUnit
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.pushnotification.firebase.enum_.NotificationChannelID
import sg.com.selsadex.appbt.pushnotification.firebase.enum_.NotificationChannelName
import sg.com.selsadex.app.pushnotification.firebase.model.DynamicNotificationInfo
import sg.com.selsadex.appbt.pushnotification.firebase.model.StaticNotificationInfo
import sg.com.selsadex.appbt.utils.AndroidUtils
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.app.views.bnavigation.MainActivity

class NotificationsManager private constructor(
    private val staticInfo: StaticNotificationInfo,
    private val context: Context,
    private val sharedPreferences: SharedPreferences,
) {
    @SuppressLint("NewApi")
    private fun createChannel() {
        // Channels exist only from API 26, so on earlier releases this returns and posting goes
        // ahead without a channel.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        // A null importance yields no channel, and the Builder presets produce null only below
        // Android O. Creating a channel whose ID already exists does not reset settings the user
        // changed, so this runs before every notification.
        val channel: NotificationChannel? = staticInfo.run {
            importance?.let {
                NotificationChannel(notificationChannelID.KEY, notificationChannelName.NAME, it)
            }
        }

        channel?.let {
            it.description = staticInfo.notificationChannelName.DESCRIPTION

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            notificationManager?.createNotificationChannel(it)
        }
    }

    fun render(notificationID: Int, notification: Notification) {

        // Posting with an ID that is already showing replaces that notification instead of adding
        // another one.
        NotificationManagerCompat.from(context).run {
            notify(notificationID, notification)
        }
    }

    fun showNotification(title: String, notificationID: Int) {
        // Both flags default to false, so a device that never stored either key shows nothing.
        if(sharedPreferences.getBoolean("is_tnc_accepted", false) && sharedPreferences.getBoolean(
                "notification_settings", false)) {
            createChannel()
            val notification =
                NotificationCompat.Builder(context, staticInfo.notificationChannelID.KEY)
                    .apply {
                        setSmallIcon(R.drawable.ic_notification_icon)
                        setContentTitle(title)
                        priority = NotificationCompat.PRIORITY_HIGH
                        setVibrate(LongArray(0))
                        setAutoCancel(true)
                        // Updates posted under the same ID do not alert again, and the
                        // notification removes itself after 60,000 ms.
                        setOnlyAlertOnce(true)
                        setTimeoutAfter(TimeUnit.MINUTES.toMillis(1))
                        setChannelId(staticInfo.notificationChannelID.KEY)
                    }
                    .build()
            render(notificationID, notification)
        }
    }

    fun showNotification(notificationInfo: DynamicNotificationInfo) {
        if (sharedPreferences.getBoolean("is_tnc_accepted", false) && sharedPreferences.getBoolean(
                "notification_settings", false)) {
            createChannel()
            val builder =
                NotificationCompat.Builder(context, staticInfo.notificationChannelID.KEY).also {
                    it.setSmallIcon(staticInfo.smallIcon)
                    // An empty title is skipped rather than set.
                    notificationInfo.title.takeIf { it.isNotEmpty() }?.let { contentTitle: String ->
                        it.setContentTitle(contentTitle)
                    }
                    // The description first goes in as collapsed content text. The fallback
                    // further down may add it again as expanded big text.
                    applyDescription(notificationInfo, it, false)
                    it.setAutoCancel(true)

                    notificationInfo.largeIconUrl?.run {
                        // When this returns null, no large icon is set and the notification is
                        // still built.
                        Utils.getBitmapFromUrl(this)?.run {
                            it.setLargeIcon(this)
                        }
                    }
                    // This yields a style only when the URL is present and a bitmap comes back,
                    // because bigPicture returns the same style object. In every other case, for
                    // example when bicon is null or the fetch returns null, the run branch applies
                    // a BigTextStyle from the description instead. Only one of the two styles is
                    // ever set.
                    notificationInfo.bigPictureUrl?.let {
                        val largeIcon =
                            NotificationCompat.BigPictureStyle()
                        Utils.getBitmapFromUrl(it)?.let { bp ->
                            largeIcon.bigPicture(bp)
                        }

                    }?.also { style ->
                        it.setStyle(style)
                    } ?: run {
                        applyDescription(notificationInfo, it, true)
                    }
                    notificationInfo.urlToLaunch?.let { str ->
                        it.setContentIntent(notificationInfo.launchinbrowser?.let { isInsideBrowser ->
                            val intent = Intent()
                                .apply {
                                    setClass(context, MainActivity::class.java)
                                    data = Uri.parse(str)
                                    putExtra("launchinbrowser", isInsideBrowser)
                                    // CLEAR_TOP removes any activities above an existing
                                    // MainActivity. NEW_TASK allows the launch from a non-activity
                                    // context.
                                    flags =
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                                }

                            // Every notification uses request code 0, but intents with different
                            // data URIs still give distinct PendingIntents. ONE_SHOT lets each one
                            // be sent only once.
                            PendingIntent.getActivity(
                                context,
                                0,
                                intent,
                                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
                            )
                        })
                    }
                    it.priority = NotificationCompat.PRIORITY_HIGH
                    it.setChannelId(staticInfo.notificationChannelID.KEY)

                }.build()
            // The time doubles as the notification ID, so two notifications with the same time
            // replace each other.
            render(notificationInfo.time, builder)
        }
    }

    companion object {
        private fun applyDescription(
            notificationInfo: DynamicNotificationInfo,
            it: NotificationCompat.Builder,
            bigText: Boolean
        ) {
            // An empty description adds nothing. Otherwise bigText chooses between an expanded
            // BigTextStyle and plain content text.
            notificationInfo.description.takeIf { it.isNotEmpty() }?.let { str ->
                if (bigText) {
                    it.setStyle(NotificationCompat.BigTextStyle().bigText(str))
                } else {
                    it.setContentText(str)
                }
            }
        }
    }

    class Builder(
        val context: Context,
        val sharedPreferences: SharedPreferences
    ) {
        /**
         * One of the preset methods must set this before build(), or reading the lateinit property
         * throws UninitializedPropertyAccessException. A later preset call overwrites an earlier
         * one.
         */
        private lateinit var staticNotificationInfo: StaticNotificationInfo

        fun chatterboxNotification(): Builder = apply {
            // Importance stays null below Android O, which makes createChannel skip channel
            // creation.
            val importance: Int? = if (AndroidUtils.getVersionSDKInt() >= Build.VERSION_CODES.O) {
                NotificationManager.IMPORTANCE_DEFAULT
            } else null

            staticNotificationInfo =
                StaticNotificationInfo(
                    NotificationChannelID.LATEST,
                    NotificationChannelName.GENERAL,
                    importance
                )
        }

        /**
         * Works like the chatterbox preset but uses its own channel ID and name, and high
         * importance.
         */
        fun epaperAutoDownloadNotification(): Builder = apply {
            val importance: Int? = if (AndroidUtils.getVersionSDKInt() >= Build.VERSION_CODES.O) {
                NotificationManager.IMPORTANCE_HIGH
            } else null

            staticNotificationInfo =
                StaticNotificationInfo(
                    NotificationChannelID.EPAPER,
                    NotificationChannelName.AUTO_DOWNLOAD,
                    importance
                )
        }


        fun build() = NotificationsManager(staticNotificationInfo, context, sharedPreferences)
    }
}
