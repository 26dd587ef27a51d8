/*
 * Builds a RealtimeRemoteConfigProvider on top of the RealtimeDb that Koin resolves from the
 * calling scope; this provider cannot resolve unless a RealtimeDb definition is reachable there.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.RealtimeDb
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.RealtimeRemoteConfigProvider

internal object RealtimeRemoteConfigProviderDefinition : Function2<Scope, ParametersHolder, RealtimeRemoteConfigProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = RealtimeRemoteConfigProvider(
        scope.get<RealtimeDb>()
    )
}
