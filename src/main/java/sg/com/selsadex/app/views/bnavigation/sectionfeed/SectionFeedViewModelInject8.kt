/*
 * Looks up the LoginManager through Koin on each invoke, using the given qualifier and parameter
 * factory.
 */
package sg.com.selsadex.app.views.bnavigation.sectionfeed

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.loginmodule.LoginManager

// Resolves the dependency from the component's own scope, or from the root scope otherwise.
internal class SectionFeedViewModelInject8(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?): Function0<sg.com.selsadex.loginmodule.LoginManager> {
    override fun invoke(): LoginManager {
        // Scoped definitions are visible only through the component's own scope, so that scope is
        // used whenever the component has one.
        val scope = if  (component is KoinScopeComponent) {
           component.scope
        } else component.getKoin().scopeRegistry.rootScope
        // Koin fails with an error if nothing matches the requested type and qualifier.
        return scope.get(qualifier, parameters)
    }
}
