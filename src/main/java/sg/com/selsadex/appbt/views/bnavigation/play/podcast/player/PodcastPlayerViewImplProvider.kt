/*
 * Resolves PodcastPlayerViewImpl, from the app package, in the Koin scope of the given component
 * on every invocation, passing the qualifier and parameter definition through and returning the
 * result as Any.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.podcast.player

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.app.views.bnavigation.play.podcast.player.PodcastPlayerViewImpl

class PodcastPlayerViewImplProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {
    override fun invoke(): Any =
        componentCallbacks.getKoinScope().get(
            PodcastPlayerViewImpl::class, qualifier, parameters
        )
}
