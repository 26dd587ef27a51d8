/*
 * Koin definition lambda that resolves FirebaseAnalytics and AnalyticHelper from the calling scope
 * and hands them, in that order, to a new DeeplinkAnalyticsManager; injected parameters are
 * unused.
 */
package sg.com.selsadex.appbt.di

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.domains.AnalyticHelper
import sg.com.selsadex.appbt.utils.deeplink.DeeplinkAnalyticsManager

internal val DeeplinkAnalyticsManagerDefinition: Function2<Scope, ParametersHolder, DeeplinkAnalyticsManager> = { scope, _ ->
    val firebaseAnalytics = scope.get<FirebaseAnalytics>()
    val analyticHelper = scope.get<AnalyticHelper>()
    DeeplinkAnalyticsManager(firebaseAnalytics, analyticHelper)
}
