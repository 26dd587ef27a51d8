/*
 * Runs one of several fixed actions on a single target object, with kind choosing the action when
 * call is invoked. Kinds 0 to 9 and the default pass the target to a single call and return its
 * result. Kind 10 runs a multi-step SDK setup sequence and returns null. The target is cast to the
 * type the chosen action expects, so a target of another type fails at call time.
 */
package app.callback

import android.content.Context
import com.brightcove.player.analytics.DefaultAnalyticsHandler
import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.FacebookSdk
import com.facebook.Profile
import com.facebook.ProfileManager
import com.facebook.UserSettingsManager
import com.facebook.appevents.AppEventsLogger
import com.google.android.exoplayer2.upstream.DataSourceBitmapLoader
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.inappmessaging.internal.CampaignCacheClient
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import com.newrelic.agent.android.aei.AEITraceReporter
import com.welredor.android.aaid.AaidAliasProvider
import java.io.IOException
import java.util.concurrent.Callable
import org.apache.commons.lang3.Functions
import org.apache.commons.lang3.function.Failable
import org.apache.commons.lang3.function.FailableCallable

class DispatchingCallable(
    val target: Any?,
    val kind: Int
) : Callable<Any?> {

    /**
     * Declares these checked exceptions so Java callers of call must handle them.
     */
    @Throws(
        GooglePlayServicesNotAvailableException::class,
        GooglePlayServicesRepairableException::class,
        IOException::class
    )
    override fun call(): Any? {
        when (kind) {
            0 -> return Failable.call(target as FailableCallable<Any?, Throwable>?)
            1 -> return DefaultAnalyticsHandler.d(target as DefaultAnalyticsHandler?)
            2 -> return DataSourceBitmapLoader.c(target as ByteArray?)
            3 -> return CampaignCacheClient.a(target as CampaignCacheClient?)
            4 -> return DisplayCallbacksImpl.e(target as TaskCompletionSource<*>?)
            5 -> return FirebaseInstallations.a(target as FirebaseInstallations?)
            // Kinds 6 and 7 cast to non-null types, so unlike the other kinds they need a non-null
            // target.
            6 -> return (target as RemoteConfigComponent).getDefault()
            7 -> return (target as ConfigStorageClient).read()
            8 -> return AEITraceReporter.a(target as AEITraceReporter?)
            9 -> return AaidAliasProvider.b(target as AaidAliasProvider?)
            10 -> {
                // The target may be null; the setup still runs and only the callback is skipped.
                val callback = target as FacebookSdk.InitializeCallback?
                AccessTokenManager.Companion_2.getInstance().loadCurrentAccessToken()
                ProfileManager.Companion.getInstance().loadCurrentProfile()
                // A profile is fetched only when the loaded access token is active and no current
                // profile exists after loading.
                if (AccessToken.Companion_2.isCurrentAccessTokenActive()) {
                    val profileCompanion = Profile.Companion
                    if (profileCompanion.getCurrentProfile() == null) {
                        profileCompanion.fetchProfileForCurrentAccessToken()
                    }
                }
                // The callback runs after the token and profile are loaded, but before app event
                // logging is initialized.
                callback?.onInitialized()
                val loggerCompanion = AppEventsLogger.Companion
                loggerCompanion.initializeLib(FacebookSdk.getApplicationContext(), FacebookSdk.c)
                UserSettingsManager.logIfAutoAppLinkEnabled()
                val applicationContext: Context = FacebookSdk.getApplicationContext().applicationContext
                // A logger built on the application context is flushed immediately after
                // initialization.
                loggerCompanion.newLogger(applicationContext).flush()
                return null
            }
            else -> return Functions.call(target as Functions.FailableCallable<Any?, Throwable>?)
        }
    }
}
