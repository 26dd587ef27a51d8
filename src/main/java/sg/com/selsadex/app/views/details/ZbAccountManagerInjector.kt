/*
 * Supplies a ZbAccountManager on demand through Koin. It takes the scope of a KoinScopeComponent
 * or, for a plain KoinComponent, the global root scope.
 */
package sg.com.selsadex.app.views.details

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.app.login.ZbAccountManager

class ZbAccountManagerInjector(
        private val component: KoinComponent,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?,
    ) : Function0<ZbAccountManager> {

    override fun invoke(): ZbAccountManager {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        // The qualifier and parameters reach the lookup unchanged, and a missing definition makes
        // Koin throw.
        return scope.get(ZbAccountManager::class, qualifier, parameters)
    }
}
