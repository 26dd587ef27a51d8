/*
 * Registers the Outbrain SDK with the given partner key, then sets its test mode and RTB test from
 * the build's IS_DEV flag.
 */
package sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.outbrain

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.outbrain.OBSDK.Outbrain
import com.outbrain.OBSDK.OutbrainException
import sg.com.selsadex.appbt.BuildConfig
import timber.log.Timber

/**
 * Initialize Outbrain
 * */
class SetupOutbrainUseCase(
    private val context: Context,
) {

    fun execute(outbrainPartnerKey: String) {
        try {
            Outbrain.register(context, outbrainPartnerKey)
            Outbrain.setTestMode(BuildConfig.IS_DEV)
            Outbrain.testRTB(BuildConfig.IS_DEV)
        } catch (outbrainException: OutbrainException) {
            // Outbrain errors are only logged and other exceptions go to Crashlytics. Neither is
            // rethrown, so execute returns normally either way.
            Timber.e(outbrainException)
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

}
