/*
 * Supplies the Cast framework with its configuration: how the receiver is launched, which receiver
 * application to use, and media options that point both the media notification and the expanded
 * controller back to MainActivity.
 */
package sg.com.selsadex.app.casting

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
        // Relaunch-if-running restarts the receiver app even when it is already running on the
        // device, and Android receiver compatibility is switched on.
        val launchOptions = LaunchOptions.Builder()
                .setAndroidReceiverCompatible(true)
                .setRelaunchIfRunning(true)
                .build()

        val notificationOptions = NotificationOptions.Builder()
                .setTargetActivityClassName(MainActivity::class.java.name)
                .build()

        val castMediaOptions: CastMediaOptions = CastMediaOptions.Builder()
                .setNotificationOptions(notificationOptions)
                .setMediaSessionEnabled(true)
                .setExpandedControllerActivityClassName(MainActivity::class.java.name)
                .build()

        return CastOptions.Builder()
                .setReceiverApplicationId("CC1AD845")
                .setCastMediaOptions(castMediaOptions)
                .setLaunchOptions(launchOptions)
                .build()


    }

    /**
     * Returning null registers no session providers beyond the default Cast one.
     */
    override fun getAdditionalSessionProviders(context: Context): MutableList<SessionProvider>? {
        return null
    }
}
