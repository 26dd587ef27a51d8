/*
 * Resolves OpenArticleUseCase from Koin on every invocation, so it can serve as a lazy factory.
 */
package sg.com.selsadex.app.views.developer

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.app.views.details.usecases.OpenArticleUseCase

class OpenArticleUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> OpenArticleUseCase {
    override fun invoke(): OpenArticleUseCase {
        // A scope component resolves inside its own scope, so scoped definitions are found; any
        // other component falls back to the global root scope.
        val scope = if (component is KoinScopeComponent) {
            (component as KoinScopeComponent).scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        // The qualifier and parameter producer pass through unchanged, with null meaning none.
        return scope.get(OpenArticleUseCase::class, qualifier, parameters)
    }
}
