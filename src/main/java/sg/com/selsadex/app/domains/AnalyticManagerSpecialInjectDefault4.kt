/*
 * Resolves a RemoteConfigProvider from Koin whenever it is invoked, forwarding the qualifier and
 * the parameter supplier, which may be null.
 */
package sg.com.selsadex.app.domains

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.app.domains.firebase.remoteconfig.RemoteConfigProvider

class AnalyticManagerSpecialInjectDefault4(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<RemoteConfigProvider> {
    override fun invoke(): RemoteConfigProvider =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
            RemoteConfigProvider::class,
            qualifier,
            parameters
        )
}
