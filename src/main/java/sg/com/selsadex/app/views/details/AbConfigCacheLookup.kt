/*
 * Resolves an AbConfigCache from Koin on each invoke, with the qualifier and parameters given at
 * construction. As a Function0, it can stand in for a () -> AbConfigCache.
 */
package sg.com.selsadex.app.views.details

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.app.domains.abconfig.AbConfigCache

class AbConfigCacheLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<AbConfigCache> {

    override fun invoke(): AbConfigCache {
        // The component's own scope is used when it has one, and otherwise the root scope is used.
        val scope = if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope

        return scope.get<AbConfigCache>(qualifier, parameters)
    }
}
