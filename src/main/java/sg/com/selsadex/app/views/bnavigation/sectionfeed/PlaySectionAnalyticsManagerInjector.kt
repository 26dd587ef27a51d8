/*
 * Defers resolving PlaySectionAnalyticsManager until invoked, giving callers a plain function type
 * to hold. The component passed in decides where the lookup starts, and the optional qualifier and
 * parameters are forwarded unchanged on every call.
 */
package sg.com.selsadex.app.views.bnavigation.sectionfeed

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import sg.com.selsadex.appbt.views.bnavigation.play.PlaySectionAnalyticsManager

// Resolves the instance from the component's own scope, or from the root scope otherwise.
class PlaySectionAnalyticsManagerInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PlaySectionAnalyticsManager {

    override operator fun invoke(): PlaySectionAnalyticsManager {
        // A KoinScopeComponent uses its own scope. Other components reach the root scope through
        // their Koin instance.
        val scope = if (component is KoinScopeComponent) component.scope else
                component.getKoin().scopeRegistry.rootScope
        // If no definition matches the type and qualifier, Koin throws an exception.
        return scope.get<PlaySectionAnalyticsManager>(qualifier, parameters)
    }
}
