/*
 * Builds a FirebaseMessagingSubscription with no arguments whenever Koin invokes this definition;
 * neither the scope nor the injection parameters are read.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.pushnotification.onesignal.subscription.FirebaseMessagingSubscription

internal object FirebaseMessagingSubscriptionDefinition : Function2<Scope, ParametersHolder, FirebaseMessagingSubscription> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = FirebaseMessagingSubscription()
}
