/*
 * Fetches an ArticleShare from the Koin scope of the given component; qualifier and parameters
 * pass through unchanged, and @JvmStatic exposes it as a static method to Java.
 */
package sg.com.selsadex.app.views.details

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.appbt.domains.ArticleShare

object InjectArticleShare {
    @JvmStatic
    fun articleShare(callbacks: ComponentCallbacks, qualifier: Qualifier?, parameters: ParametersDefinition?): ArticleShare =
        callbacks.getKoinScope().get(qualifier = qualifier, parameters = parameters)
}
