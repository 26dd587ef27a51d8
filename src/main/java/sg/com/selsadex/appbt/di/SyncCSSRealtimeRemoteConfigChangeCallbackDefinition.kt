/*
 * Builds a SyncCSSRealtimeRemoteConfigChangeCallback around the SyncCssUseCase resolved from the
 * calling Koin scope; if that use case has no reachable definition, resolving this callback fails
 * as well.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.SyncCSSRealtimeRemoteConfigChangeCallback
import sg.com.selsadex.appbt.domains.usecases.SyncCssUseCase

internal object SyncCSSRealtimeRemoteConfigChangeCallbackDefinition : Function2<Scope, ParametersHolder, SyncCSSRealtimeRemoteConfigChangeCallback> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SyncCSSRealtimeRemoteConfigChangeCallback(
        scope.get<SyncCssUseCase>()
    )
}
