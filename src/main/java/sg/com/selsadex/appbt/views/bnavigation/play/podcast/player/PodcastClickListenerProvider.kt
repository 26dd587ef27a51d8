/*
 * Looks up PodcastClickListener in the Koin scope of the component each time it is called, passing
 * through the qualifier and parameters, either of which may be null.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.podcast.player

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.appbt.views.bnavigation.play.podcast.PodcastClickListener

class PodcastClickListenerProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {
    /**
     * Typed Any; the caller casts it.
     */
    override fun invoke(): Any =
        componentCallbacks.getKoinScope().get(
            PodcastClickListener::class, qualifier, parameters
        )
}
