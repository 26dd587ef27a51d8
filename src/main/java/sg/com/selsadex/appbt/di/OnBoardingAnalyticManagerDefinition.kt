/*
 * Koin definition lambda that resolves FirebaseAnalytics and AnalyticHelper from the calling scope
 * and passes them, in that order, to a new OnBoardingAnalyticManager; the ParametersHolder is
 * ignored, so callers cannot supply these through parametersOf.
 */
package sg.com.selsadex.appbt.di

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.domains.AnalyticHelper
import sg.com.selsadex.appbt.views.bnavigation.onboarding.OnBoardingAnalyticManager

internal val OnBoardingAnalyticManagerDefinition: Function2<Scope, ParametersHolder, OnBoardingAnalyticManager> = { scope, _ ->
    val firebaseAnalytics = scope.get<FirebaseAnalytics>()
    val analyticHelper = scope.get<AnalyticHelper>()
    OnBoardingAnalyticManager(firebaseAnalytics, analyticHelper)
}
