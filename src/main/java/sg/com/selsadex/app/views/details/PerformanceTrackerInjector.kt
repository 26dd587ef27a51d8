/*
 * Fetches a PerformanceTracker from Koin when invoked, choosing the component's own scope for
 * scoped components and the root scope for the rest.
 */
package sg.com.selsadex.app.views.details

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.appbt.domains.firebase.performance.PerformanceTracker

class PerformanceTrackerInjector(
        private val component: KoinComponent,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?,
    ) : Function0<PerformanceTracker> {

    override fun invoke(): PerformanceTracker {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        // Koin uses the qualifier and parameters as given, and it throws if no PerformanceTracker
        // definition matches.
        return scope.get(PerformanceTracker::class, qualifier, parameters)
    }
}
