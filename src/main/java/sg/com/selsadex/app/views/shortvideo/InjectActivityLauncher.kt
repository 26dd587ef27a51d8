/*
 * Resolves an ActivityLauncher from Koin each time it is invoked, so it can serve as a deferred
 * provider lambda.
 */
package sg.com.selsadex.app.views.shortvideo

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher

class InjectActivityLauncher(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ActivityLauncher {
    /**
     * Looks up in the component's own scope when it is a KoinScopeComponent, otherwise in the root
     * scope; qualifier and parameters are passed through unchanged.
     */
    override fun invoke(): ActivityLauncher =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(ActivityLauncher::class, qualifier, parameters)
}
