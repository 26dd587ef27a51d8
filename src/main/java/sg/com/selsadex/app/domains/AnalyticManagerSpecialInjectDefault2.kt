/*
 * Resolves a Lotame instance from Koin on every invocation, using the given qualifier and
 * parameters.
 */
package sg.com.selsadex.app.domains

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.bigbrother.lotame.Lotame

class AnalyticManagerSpecialInjectDefault2(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<Lotame> {
    override fun invoke(): Lotame =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
            Lotame::class,
            qualifier,
            parameters
        )
}
