/*
 * Resolves PodcastPlayHandler, imported from the app package rather than appbt, from the
 * component's Koin scope whenever invoked, passing the nullable qualifier and parameters through.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.podcast.player

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.app.views.bnavigation.play.podcast.player.PodcastPlayHandler

class PodcastPlayHandlerProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {
    override fun invoke(): Any =
        componentCallbacks.getKoinScope().get(
            PodcastPlayHandler::class, qualifier, parameters
        )
}
