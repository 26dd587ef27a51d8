/*
 * Resolves a LoginManager from Koin each time it is invoked, for use as a deferred provider
 * lambda.
 */
package sg.com.selsadex.app.views.shortvideo

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.loginmodule.LoginManager

class InjectLoginManager(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> LoginManager {
    /**
     * The component's own scope is used if it is a KoinScopeComponent, otherwise the root scope;
     * qualifier and parameters pass straight through.
     */
    override fun invoke(): LoginManager =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(LoginManager::class, qualifier, parameters)
}
