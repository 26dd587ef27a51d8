/*
 * Resolves a WelredorPageTracker lazily through Koin, using the scope of a KoinScopeComponent or
 * the root scope for a plain KoinComponent.
 */
package sg.com.selsadex.app.views.details

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.bigbrother.welredor.WelredorPageTracker

class WelredorPageTrackerInjector(
        private val component: KoinComponent,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?,
    ) : Function0<WelredorPageTracker> {

    override fun invoke(): WelredorPageTracker {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        // The lookup runs afresh on each call, and a missing definition throws from Koin.
        return scope.get(WelredorPageTracker::class, qualifier, parameters)
    }
}
