/*
 * Resolves ZbAccountManager through the Koin scope of the given component, with qualifier and
 * parameter definition forwarded as given; a missing definition makes Koin throw.
 */
package sg.com.selsadex.app.views.details

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.app.login.ZbAccountManager

object InjectZbAccountManager {
     @JvmStatic
    fun zbAccountManager(callbacks: ComponentCallbacks, qualifier: Qualifier?, parameters: ParametersDefinition?): ZbAccountManager =
        callbacks.getKoinScope().get(qualifier = qualifier, parameters = parameters)
}
