/*
 * Resolves an AnalyticHelper from Koin on each invocation, so it can act as a deferred provider
 * lambda.
 */
package sg.com.selsadex.app.views.shortvideo

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.app.domains.AnalyticHelper

class InjectAnalyticHelper(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AnalyticHelper {
    /**
     * Uses the component's scope if it is a KoinScopeComponent, else the Koin root scope, passing
     * qualifier and parameters as given.
     */
    override fun invoke(): AnalyticHelper =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(AnalyticHelper::class, qualifier, parameters)
}
