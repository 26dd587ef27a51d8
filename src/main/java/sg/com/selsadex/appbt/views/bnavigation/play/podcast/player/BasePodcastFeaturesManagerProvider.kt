/*
 * Looks up BasePodcastFeaturesManager in the Koin scope tied to the component whenever invoked;
 * the qualifier and parameter definition are passed through unchanged and may be null.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.podcast.player

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.appbt.domains.usecases.BasePodcastFeaturesManager

class BasePodcastFeaturesManagerProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {
    /**
     * The result is typed Any, so the caller casts it.
     */
    override fun invoke(): Any =
        componentCallbacks.getKoinScope().get(
            BasePodcastFeaturesManager::class, qualifier, parameters
        )
}
