/*
 * Resolves a Context from Koin each time it is invoked. Because it implements Function0, it can go
 * anywhere a () -> Context is expected, such as a lazy initializer.
 */
package sg.com.selsadex.app.views.details

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ContextLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<Context> {

    override fun invoke(): Context {
        // A component with its own scope resolves from that scope, and any other component uses
        // the root scope.
        val scope = if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope

        return scope.get<Context>(qualifier, parameters)
    }
}
