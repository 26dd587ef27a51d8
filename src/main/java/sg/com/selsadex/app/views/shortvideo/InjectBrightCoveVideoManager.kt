/*
 * Resolves a BrightCoveVideoManager from Koin whenever invoked, which lets it back a deferred
 * provider lambda.
 */
package sg.com.selsadex.app.views.shortvideo

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.app.views.brightcove.BrightCoveVideoManager

class InjectBrightCoveVideoManager(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> BrightCoveVideoManager {
    /**
     * A KoinScopeComponent is resolved against its own scope; any other component falls back to
     * the root scope, with qualifier and parameters forwarded.
     */
    override fun invoke(): BrightCoveVideoManager =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(BrightCoveVideoManager::class, qualifier, parameters)
}
