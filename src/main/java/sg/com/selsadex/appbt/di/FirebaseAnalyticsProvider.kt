/*
 * Returns the FirebaseAnalytics instance from getInstance, called with the Context resolved from
 * the Koin scope.
 */
package sg.com.selsadex.appbt.di

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val firebaseAnalyticsProvider = { scope: Scope, _: ParametersHolder ->
    FirebaseAnalytics.getInstance(scope.get<Context>())
}
