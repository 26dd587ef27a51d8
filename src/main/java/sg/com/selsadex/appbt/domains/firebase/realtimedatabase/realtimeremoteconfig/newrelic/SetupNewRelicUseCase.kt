/*
 * Starts the New Relic agent with the given token on the held context. It then tags the session
 * with the device id and the login session's visitor id, and switches off distributed tracing.
 */
package sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.newrelic

import android.content.Context

import com.newrelic.agent.android.FeatureFlag
import com.newrelic.agent.android.NewRelic

import sg.com.selsadex.appbt.domains.AnalyticManager
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.loginmodule.LoginManager

class SetupNewRelicUseCase(
    private val context: Context,
    private val loginManager: LoginManager
) {
    /**
     * Runs again on each token change delivered by NewRelicAccessTokenRemoteConfigChangeCallback.
     */
    fun execute(token: String) {
        NewRelic.withApplicationToken(token).start(context)
        NewRelic.setAttribute(AnalyticManager.AnalyticKey.DEVICE_ID.value, Utils.getDeviceId())
        NewRelic.setAttribute(AnalyticManager.AnalyticKey.AO_VISITOR_ID.value, loginManager.userSession.visitorId)
        NewRelic.disableFeature(FeatureFlag.DistributedTracing)
    }
}
