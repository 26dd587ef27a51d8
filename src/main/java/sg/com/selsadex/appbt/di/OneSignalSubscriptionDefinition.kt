/*
 * Supplies Koin with a OneSignalSubscription built from its no-argument constructor; the
 * definition reads nothing from the scope or the parameters.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.pushnotification.onesignal.subscription.OneSignalSubscription

internal object OneSignalSubscriptionDefinition : Function2<Scope, ParametersHolder, OneSignalSubscription> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = OneSignalSubscription()
}
