/*
 * Builds a NewRelicAccessTokenRemoteConfigChangeCallback for Koin, giving it a
 * SetupNewRelicUseCase resolved from the scope.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.newrelic.NewRelicAccessTokenRemoteConfigChangeCallback
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.newrelic.SetupNewRelicUseCase

internal class NewRelicAccessTokenRemoteConfigChangeCallbackDefinition : Function2<Scope, ParametersHolder, NewRelicAccessTokenRemoteConfigChangeCallback> {
    companion object {
        val instance = NewRelicAccessTokenRemoteConfigChangeCallbackDefinition()
    }

    /**
     * No Android context is needed here; resolving SetupNewRelicUseCase pulls in that type's own
     * dependencies, and a missing definition for it makes this call throw.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): NewRelicAccessTokenRemoteConfigChangeCallback = NewRelicAccessTokenRemoteConfigChangeCallback(
        setupNewRelicUseCase = p1.get<SetupNewRelicUseCase>()
    )
}
