/*
 * Obtains InAppNavigationRuleUseCase from the component's Koin scope; whether the instance is
 * shared or freshly built depends on how its definition is declared, not on this lookup.
 */
package sg.com.selsadex.app.views.details

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.app.views.webView.zbbrowser.InAppNavigationRuleUseCase

object InjectInAppNavigationRuleUseCase {
    @JvmStatic
    fun inAppNavigationRuleUseCase(callbacks: ComponentCallbacks, qualifier: Qualifier?, parameters: ParametersDefinition?): InAppNavigationRuleUseCase =
        callbacks.getKoinScope().get(qualifier = qualifier, parameters = parameters)
}
