/*
 * Fetches PodcastManager from the given component's Koin scope on each invocation; the Koin
 * definition decides whether that is a shared or fresh instance, and the result comes back untyped
 * as Any.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.podcast.player

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.appbt.views.bnavigation.play.podcast.PodcastManager

class PodcastManagerProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {
    override fun invoke(): Any =
        componentCallbacks.getKoinScope().get(
            PodcastManager::class, qualifier, parameters
        )
}
