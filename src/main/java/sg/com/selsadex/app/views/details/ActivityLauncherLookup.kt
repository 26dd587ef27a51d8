/*
 * Resolves an ActivityLauncher from Koin on every invoke, using the given qualifier and
 * parameters. As a Function0, it can be handed to a lazy delegate or any other () ->
 * ActivityLauncher slot.
 */
package sg.com.selsadex.app.views.details

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher

class ActivityLauncherLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ActivityLauncher> {

    override fun invoke(): ActivityLauncher {
        // A KoinScopeComponent resolves from its own scope, and a plain KoinComponent uses the
        // root scope.
        val scope = if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope

        return scope.get<ActivityLauncher>(qualifier, parameters)
    }
}
