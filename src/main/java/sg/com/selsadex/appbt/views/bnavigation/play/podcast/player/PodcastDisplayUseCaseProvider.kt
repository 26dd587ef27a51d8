/*
 * Resolves PodcastDisplayUseCase from the Koin scope of the given component whenever invoked,
 * forwarding the optional qualifier and parameter definition unchanged and returning the instance
 * as Any.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.podcast.player

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.appbt.views.podcast.PodcastDisplayUseCase

class PodcastDisplayUseCaseProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {
    override fun invoke(): Any =
        componentCallbacks.getKoinScope().get(
            PodcastDisplayUseCase::class, qualifier, parameters
        )
}
