/*
 * Builds a SubscriptionManager from two dependencies resolved out of the calling Koin scope, first
 * the SubscriptionDataProvider and then the SubscriptionUseCase, in the constructor's argument
 * order; both need reachable definitions.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.domains.usecases.SubscriptionUseCase
import sg.com.selsadex.appbt.pushnotification.onesignal.subscription.SubscriptionDataProvider
import sg.com.selsadex.appbt.pushnotification.onesignal.subscription.SubscriptionManager

internal object SubscriptionManagerDefinition : Function2<Scope, ParametersHolder, SubscriptionManager> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SubscriptionManager(
        scope.get<SubscriptionDataProvider>(), scope.get<SubscriptionUseCase>()
    )
}
