/*
 * Resolves a ShortVideoPlayerListener from Koin each time it is invoked, acting as a deferred
 * provider lambda.
 */
package sg.com.selsadex.app.views.shortvideo

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectShortVideoPlayerListener(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ShortVideoPlayerListener {
    /**
     * Resolves from the component's scope when it is a KoinScopeComponent, otherwise from the root
     * scope, with qualifier and parameters forwarded.
     */
    override fun invoke(): ShortVideoPlayerListener =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(ShortVideoPlayerListener::class, qualifier, parameters)
}
