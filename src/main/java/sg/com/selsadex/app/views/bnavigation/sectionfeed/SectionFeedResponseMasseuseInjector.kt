/*
 * Turns a Koin lookup of SectionFeedResponseMasseuse into an invocable object, so resolution
 * happens only when it is called. The component decides which scope answers, and the qualifier and
 * parameters are passed through on each call.
 */
package sg.com.selsadex.app.views.bnavigation.sectionfeed

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import sg.com.selsadex.usecase.cards.SectionFeedResponseMasseuse

// Resolves the instance from the component's own scope, or from the root scope otherwise.
class SectionFeedResponseMasseuseInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SectionFeedResponseMasseuse {

    override operator fun invoke(): SectionFeedResponseMasseuse {
        // Components that implement KoinScopeComponent resolve from their own scope. The others
        // fall back to the container's root scope.
        val scope = if (component is KoinScopeComponent) component.scope else
                component.getKoin().scopeRegistry.rootScope
        // A missing definition makes Koin throw. The parameters, if present, are evaluated at
        // lookup time.
        return scope.get<SectionFeedResponseMasseuse>(qualifier, parameters)
    }
}
