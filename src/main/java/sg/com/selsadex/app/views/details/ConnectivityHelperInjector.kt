/*
 * Provides a ConnectivityHelper as a Function0, so callers can put off the Koin lookup until they
 * first need the helper.
 */
package sg.com.selsadex.app.views.details

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.app.utils.connectivity.ConnectivityHelper

class ConnectivityHelperInjector(
        private val component: KoinComponent,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?,
    ) : Function0<ConnectivityHelper> {

    override fun invoke(): ConnectivityHelper {
        // A scoped component resolves from its own scope; any other component resolves from the
        // global root scope.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        // Koin throws when no definition matches the qualifier.
        return scope.get(ConnectivityHelper::class, qualifier, parameters)
    }
}
