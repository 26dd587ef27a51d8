/*
 * Resolves a PodcastService from Koin each time it is invoked. Because it implements Function0, it
 * can be passed as a () -> PodcastService, which delays the lookup until first use.
 */
package sg.com.selsadex.app.views.details

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.podcast.PodcastService

class PodcastServiceLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<PodcastService> {

    override fun invoke(): PodcastService {
        // Scoped components read from their own scope, and all others read from the root scope.
        val scope = if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope

        return scope.get<PodcastService>(qualifier, parameters)
    }
}
