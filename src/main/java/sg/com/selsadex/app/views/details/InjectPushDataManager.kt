/*
 * Supplies PushDataManager from the component's Koin scope, passing the optional qualifier and
 * parameter lambda through; @JvmStatic gives Java callers a static entry point.
 */
package sg.com.selsadex.app.views.details

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.app.domains.push.PushDataManager

object InjectPushDataManager {

    @JvmStatic
    fun pushDataManager(callbacks: ComponentCallbacks, qualifier: Qualifier?, parameters: ParametersDefinition?): PushDataManager =
        callbacks.getKoinScope().get(qualifier = qualifier, parameters = parameters)

}
