/*
 * Resolves an AuthorAnalyticManager through Koin each time it is invoked, passing along the
 * optional qualifier and parameter factory.
 */
package sg.com.selsadex.app.views.bnavigation.sectionfeed

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.app.views.AuthorAnalyticManager

// Resolves the dependency from the component's own scope, or from the root scope otherwise.
internal class SectionFeedViewModelInject6(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?): Function0<sg.com.selsadex.app.views.AuthorAnalyticManager> {
    override fun invoke(): AuthorAnalyticManager {
        // The root scope cannot see definitions declared only inside a component's own scope.
        val scope = if  (component is KoinScopeComponent) {
           component.scope
        } else component.getKoin().scopeRegistry.rootScope
        // Koin raises a resolution error if no definition matches the type and qualifier here.
        return scope.get(qualifier, parameters)
    }
}
