/*
 * Fetches ArticleNavigationDataHolder from the Koin scope of the given component; scoped or single
 * definitions return the same holder to every caller sharing that scope.
 */
package sg.com.selsadex.app.views.details

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

object InjectArticleNavigationDataHolder {

    @JvmStatic
    fun articleNavigationDataHolder(
            callbacks: ComponentCallbacks,
            qualifier: Qualifier?,
            parameters: ParametersDefinition?
    ): ArticleNavigationDataHolder =
            callbacks.getKoinScope().get(qualifier = qualifier, parameters = parameters)
}
