/*
 * Resolves a PushDataManager from Koin on each invocation, so it can stand in as a deferred
 * provider lambda.
 */
package sg.com.selsadex.app.views.shortvideo

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.app.domains.push.PushDataManager

class InjectPushDataManager(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PushDataManager {
    /**
     * Picks the component's scope for a KoinScopeComponent and the root scope for anything else,
     * forwarding qualifier and parameters unchanged.
     */
    override fun invoke(): PushDataManager =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(PushDataManager::class, qualifier, parameters)
}
