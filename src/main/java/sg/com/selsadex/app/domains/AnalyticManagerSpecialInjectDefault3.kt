/*
 * Resolves a LoginManager from Koin whenever it is invoked, passing on the optional qualifier and
 * parameter supplier.
 */
package sg.com.selsadex.app.domains

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.loginmodule.LoginManager

class AnalyticManagerSpecialInjectDefault3(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<LoginManager> {
    override fun invoke(): LoginManager =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
            LoginManager::class,
            qualifier,
            parameters
        )
}
