/*
 * Bridges the login module's analytics callbacks to the app's LoginAnalyticManager. Each callback
 * hands its FirebaseAnalyticData builder unchanged to the matching send method on the manager.
 */
package sg.com.selsadex.appbt.analytic

import com.selsadex.analytic.FirebaseAnalyticData
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.views.login.LoginAnalyticManager
import sg.com.selsadex.loginmodule.data.impl.analytics.LoginAnalyticsListener

class GlobalLoginAnalyticsListener : LoginAnalyticsListener, KoinComponent {

    /**
     * Koin resolves this lazily on first access, so a missing LoginAnalyticManager definition
     * fails only when the first event is forwarded.
     */
    private val loginAnalyticManager: LoginAnalyticManager by inject()

    override fun bioMetricAnalytic(analyticBuilder: FirebaseAnalyticData.FirebaseBuilder) {
        loginAnalyticManager.sendBioClickEvents(analyticBuilder)
    }

    override fun quotaExceededClickAnalytic(analyticBuilder: FirebaseAnalyticData.FirebaseBuilder) {
        loginAnalyticManager.sendQuotaExceededClickEvents(analyticBuilder)
    }

    override fun quotaExceededScreenAnalytic(analyticBuilder: FirebaseAnalyticData.FirebaseBuilder) {
        loginAnalyticManager.sendQuotaExceededScreenEvents(analyticBuilder)
    }
}
