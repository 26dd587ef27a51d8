/*
 * Sets the visitor id as a NewRelic attribute and as a Crashlytics custom key under the same
 * AO_VISITOR_ID key; clearing writes an empty string to both rather than removing them.
 */
package sg.com.selsadex.appbt.domains.usecases

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.newrelic.agent.android.NewRelic

import sg.com.selsadex.appbt.domains.AnalyticManager

class VisitorIdUserCaseImpl : VisitorIdUseCase {

    private val visitorIdKey = AnalyticManager.AnalyticKey.AO_VISITOR_ID.value

    override fun sendVisitorID(visitorID: String) {
        NewRelic.setAttribute(visitorIdKey, visitorID)
        FirebaseCrashlytics.getInstance().setCustomKey(visitorIdKey, visitorID)
    }

    override fun clearVisitorID() {
        NewRelic.setAttribute(visitorIdKey, "")
        FirebaseCrashlytics.getInstance().setCustomKey(visitorIdKey, "")
    }
}
