/*
 * Supplies the Cast framework with its settings when CastContext is first created: which receiver
 * application to launch, how to launch it, and how the media notification and expanded controls
 * behave. Both the notification tap target and the expanded controller point at MainActivity, so
 * no separate controller screen is used.
 */
package sg.com.selsadex.appbt.casting

import android.content.Context
import com.google.android.gms.cast.LaunchOptions
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.NotificationOptions
import sg.com.selsadex.app.views.bnavigation.MainActivity

class CastOptionsProvider : OptionsProvider {

    override fun getCastOptions(context: Context): CastOptions {
        // Relaunches the receiver even if it is already running, and allows Android receiver
        // devices.
        val launchOptions = LaunchOptions.Builder()
            .setAndroidReceiverCompatible(true)
            .setRelaunchIfRunning(true)
            .build()
        val notificationOptions = NotificationOptions.Builder()
            .setTargetActivityClassName(MainActivity::class.java.name)
            .build()
        val mediaOptions = CastMediaOptions.Builder()
            .setNotificationOptions(notificationOptions)
            .setMediaSessionEnabled(true)
            .setExpandedControllerActivityClassName(MainActivity::class.java.name)
            .build()
        return CastOptions.Builder()
            .setReceiverApplicationId("CC1AD845")
            .setCastMediaOptions(mediaOptions)
            .setLaunchOptions(launchOptions)
            .build()
    }

    /**
     * Returning null registers no session providers beyond the Cast one.
     */
    override fun getAdditionalSessionProviders(context: Context): MutableList<SessionProvider>? {
        return null
    }
}
