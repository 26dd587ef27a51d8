/*
 * Resolves a BrightCoveVideoManager from Koin each time it is invoked. Because it implements
 * Function0, it can be given to a lazy delegate so the manager is resolved only on first use.
 */
package sg.com.selsadex.app.views.details

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.app.views.brightcove.BrightCoveVideoManager

class BrightCoveVideoManagerLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<BrightCoveVideoManager> {

    override fun invoke(): BrightCoveVideoManager {
        // A scoped component uses its own scope, and any other uses the root scope. A missing
        // definition makes Koin's get throw.
        val scope = if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope

        return scope.get<BrightCoveVideoManager>(qualifier, parameters)
    }
}
