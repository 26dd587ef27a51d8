/*
 * Resolves an ArticleKeywordAnalyticManager from Koin each time it is invoked. Because it
 * implements Function0, creation can be deferred until the first call.
 */
package sg.com.selsadex.app.views.details

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ArticleKeywordAnalyticManagerLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ArticleKeywordAnalyticManager> {

    override fun invoke(): ArticleKeywordAnalyticManager {
        // The lookup uses the component's own scope when it has one, and otherwise the root scope.
        // If nothing matches, Koin's get throws instead of returning null.
        val scope = if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope

        return scope.get<ArticleKeywordAnalyticManager>(qualifier, parameters)
    }
}
