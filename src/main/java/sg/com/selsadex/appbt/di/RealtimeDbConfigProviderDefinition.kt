/*
 * Creates a RealtimeDbConfigProvider with no constructor arguments each time Koin runs this
 * definition; the scope and the parameters are not consulted.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.RealtimeDbConfigProvider

internal object RealtimeDbConfigProviderDefinition : Function2<Scope, ParametersHolder, RealtimeDbConfigProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = RealtimeDbConfigProvider()
}
