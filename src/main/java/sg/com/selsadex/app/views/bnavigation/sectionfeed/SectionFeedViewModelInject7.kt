/*
 * Provides an AnalyticsConstantsProvider on demand through Koin, so the lookup waits until the
 * first invoke rather than running at construction.
 */
package sg.com.selsadex.app.views.bnavigation.sectionfeed

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.platformdata.analytics.AnalyticsConstantsProvider

// Resolves the dependency from the component's own scope, or from the root scope otherwise.
internal class SectionFeedViewModelInject7(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?): Function0<sg.com.selsadex.platformdata.analytics.AnalyticsConstantsProvider> {
    override fun invoke(): AnalyticsConstantsProvider {
        // A scope component resolves within its own scope, where scoped definitions live. Other
        // components fall back to the application-wide root scope.
        val scope = if  (component is KoinScopeComponent) {
           component.scope
        } else component.getKoin().scopeRegistry.rootScope
        // The qualifier picks between definitions of the same type, and if nothing matches, Koin
        // throws instead of returning null.
        return scope.get(qualifier, parameters)
    }
}
