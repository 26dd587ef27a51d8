/*
 * Resolves an AppReviewManager from Koin each time it is invoked. It uses the component's own
 * scope when the component is a KoinScopeComponent and the root scope otherwise, and passes the
 * qualifier and parameters straight to the lookup.
 */
package sg.com.selsadex.app.views.details

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.app.appreview.AppReviewManager

class AppReviewManagerInjector(
        private val component: KoinComponent,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?,
    ) : Function0<AppReviewManager> {

    override fun invoke(): AppReviewManager {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        // Nothing is cached here, so each call asks the scope again; Koin throws if no matching
        // definition exists.
        return scope.get(AppReviewManager::class, qualifier, parameters)
    }
}
