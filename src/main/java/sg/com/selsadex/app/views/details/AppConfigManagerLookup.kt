/*
 * Resolves an AppConfigManager from Koin each time it is invoked. Because it implements Function0,
 * it can serve as a deferred () -> AppConfigManager supplier.
 */
package sg.com.selsadex.app.views.details

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.app.domains.appconfig.AppConfigManager

class AppConfigManagerLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<AppConfigManager> {

    override fun invoke(): AppConfigManager {
        // Scoped components resolve from their own scope, and others resolve from the root scope.
        // Koin's get throws if no matching definition exists.
        val scope = if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope

        return scope.get<AppConfigManager>(qualifier, parameters)
    }
}
