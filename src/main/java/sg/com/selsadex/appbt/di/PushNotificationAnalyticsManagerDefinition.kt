/*
 * Koin definition lambda that resolves FirebaseAnalytics and AnalyticHelper from the calling scope
 * and passes them, in that order, to a new PushNotificationAnalyticsManager; the ParametersHolder
 * is ignored, so callers cannot supply these through parametersOf.
 */
package sg.com.selsadex.appbt.di

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.domains.AnalyticHelper
import sg.com.selsadex.appbt.pushnotification.PushNotificationAnalyticsManager

internal val PushNotificationAnalyticsManagerDefinition: Function2<Scope, ParametersHolder, PushNotificationAnalyticsManager> = { scope, _ ->
    val firebaseAnalytics = scope.get<FirebaseAnalytics>()
    val analyticHelper = scope.get<AnalyticHelper>()
    PushNotificationAnalyticsManager(firebaseAnalytics, analyticHelper)
}
