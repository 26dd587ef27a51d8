/*
 * Wraps the result of AppModuleDefinition.createRemoteConfig() in a RemoteConfigManagerImpl,
 * calling that function directly instead of resolving it from the scope.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import sg.com.selsadex.appbt.domains.firebase.remoteconfig.RemoteConfigManagerImpl

internal object RemoteConfigManagerDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        RemoteConfigManagerImpl(AppModuleDefinition.createRemoteConfig())
}
