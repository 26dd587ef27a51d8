/*
 * Resolves CommonErrorHandler from the component's Koin scope; a null qualifier selects the
 * unqualified definition, and Koin throws when no matching definition is registered.
 */
package sg.com.selsadex.app.views.details

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.app.base.error.CommonErrorHandler

object InjectCommonErrorHandler {
    @JvmStatic
    fun commonErrorHandler(callbacks: ComponentCallbacks, qualifier: Qualifier?, parameters: ParametersDefinition?): CommonErrorHandler =
        callbacks.getKoinScope().get(qualifier = qualifier, parameters = parameters)
}
