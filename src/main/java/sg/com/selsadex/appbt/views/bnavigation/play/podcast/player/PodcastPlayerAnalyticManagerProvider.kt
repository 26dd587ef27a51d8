/*
 * Looks up PodcastPlayerAnalyticManager in the Koin scope tied to the component every time it is
 * invoked; qualifier and parameters are forwarded as given and the instance is returned as Any.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.podcast.player

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerAnalyticManager

class PodcastPlayerAnalyticManagerProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {
    override fun invoke(): Any =
        componentCallbacks.getKoinScope().get(
            PodcastPlayerAnalyticManager::class, qualifier, parameters
        )
}
