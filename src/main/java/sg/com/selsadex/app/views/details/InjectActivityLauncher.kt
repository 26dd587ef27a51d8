/*
 * Returns the ActivityLauncher bound in the Koin scope of the callbacks object, forwarding the
 * optional qualifier and parameter definition; @JvmStatic allows static calls from Java.
 */
package sg.com.selsadex.app.views.details

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher

object InjectActivityLauncher {
    @JvmStatic
    fun activityLauncher(callbacks: ComponentCallbacks, qualifier: Qualifier?, parameters: ParametersDefinition?): ActivityLauncher =
        callbacks.getKoinScope().get(qualifier = qualifier, parameters = parameters)
}
