/*
 * Creates a VideoPlayerEventBus with its no-argument constructor each time Koin invokes this
 * definition, using neither the scope nor the parameters.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.casting.VideoPlayerEventBus

internal object VideoPlayerEventBusDefinition : Function2<Scope, ParametersHolder, VideoPlayerEventBus> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = VideoPlayerEventBus()
}
