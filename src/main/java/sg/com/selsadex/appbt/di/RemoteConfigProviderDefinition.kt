/*
 * Like RemoteConfigManagerDefinition, but builds a RemoteConfigProviderImpl from a fresh
 * AppModuleDefinition.createRemoteConfig() call.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import sg.com.selsadex.appbt.domains.firebase.remoteconfig.RemoteConfigProviderImpl

internal object RemoteConfigProviderDefinition : Function2<Scope, ParametersHolder, Any> {
    /**
     * No return type is declared, so Kotlin infers RemoteConfigProviderImpl, a subtype that
     * legally overrides Function2's Any return.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        RemoteConfigProviderImpl(AppModuleDefinition.createRemoteConfig())
}
