/*
 * Koin definition lambda that builds an ExpandURLUseCase from the RemoteConfigProvider in the
 * sg.com.selsadex.app package, not the appbt one used elsewhere here.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.app.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.app.domains.usecases.ExpandURLUseCase

internal val ExpandURLUseCaseDefinition: Function2<Scope, ParametersHolder, ExpandURLUseCase> = { scope, _ ->
    ExpandURLUseCase(scope.get<RemoteConfigProvider>())
}
