/*
 * Resolves the ArticleShare dependency from the Koin scope of the given component each time it is
 * invoked, passing along the optional qualifier and parameters.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.podcast.player

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.appbt.domains.ArticleShare

class ArticleShareProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {
    /**
     * The result is typed Any, so callers must cast it themselves.
     */
    override fun invoke(): Any =
        componentCallbacks.getKoinScope().get(
            ArticleShare::class, qualifier, parameters
        )
}
