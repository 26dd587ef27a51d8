/*
 * Resolves a ZaobaoApiRepository from Koin on each invoke, with the qualifier and parameters
 * passed in. As a Function0, it can stand wherever a () -> ZaobaoApiRepository is expected.
 */
package sg.com.selsadex.app.views.details

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.app.data.repository.ZaobaoApiRepository

class ZaobaoApiRepositoryLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ZaobaoApiRepository> {

    override fun invoke(): ZaobaoApiRepository {
        // Components that carry their own scope resolve from it, and all others resolve from the
        // root scope. Whether the same instance comes back each time depends on how it was
        // declared in Koin.
        val scope = if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope

        return scope.get<ZaobaoApiRepository>(qualifier, parameters)
    }
}
