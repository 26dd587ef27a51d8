/*
 * Resolves VideoPlayerEventBus from the Koin scope of the given component on every call, passing
 * the nullable qualifier and parameter definition through; whether callers share one bus depends
 * on the Koin definition.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.podcast.player

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.appbt.casting.VideoPlayerEventBus

class VideoPlayerEventBusProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {
    override fun invoke(): Any =
        componentCallbacks.getKoinScope().get(
            VideoPlayerEventBus::class,
            qualifier,
            parameters
        )
}
