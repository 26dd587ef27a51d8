/*
 * Resolves AppReviewManager from the component's Koin scope, passing qualifier and parameters
 * through; @JvmStatic makes this callable from Java as a plain static method.
 */
package sg.com.selsadex.app.views.details

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.app.appreview.AppReviewManager

object InjectAppReviewManager {
    @JvmStatic
    fun appReviewManager(callbacks: ComponentCallbacks, qualifier: Qualifier?, parameters: ParametersDefinition?): AppReviewManager =
        callbacks.getKoinScope().get(qualifier = qualifier, parameters = parameters)
}
