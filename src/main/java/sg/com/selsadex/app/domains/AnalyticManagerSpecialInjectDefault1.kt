/*
 * Resolves an Alvator from Koin each time it is invoked, so it can back a lazy delegate or
 * factory.
 */
package sg.com.selsadex.app.domains

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.platform.android.alvator.Alvator

class AnalyticManagerSpecialInjectDefault1(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<Alvator> {
    override fun invoke(): Alvator =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
            Alvator::class,
            qualifier,
            parameters
        )
}
