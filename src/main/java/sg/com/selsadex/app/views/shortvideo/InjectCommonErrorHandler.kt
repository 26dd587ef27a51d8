/*
 * Resolves a CommonErrorHandler from Koin on every invocation, so it can serve as a deferred
 * provider lambda.
 */
package sg.com.selsadex.app.views.shortvideo

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.app.base.error.CommonErrorHandler

class InjectCommonErrorHandler(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> CommonErrorHandler {
    /**
     * Chooses the component's scope when it is a KoinScopeComponent and the root scope otherwise,
     * then forwards qualifier and parameters.
     */
    override fun invoke(): CommonErrorHandler =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(CommonErrorHandler::class, qualifier, parameters)
}
