/*
 * Koin-shaped factory that returns a new PodcastPlayerEventBus on every call, built without
 * reading the scope or the parameters.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import sg.com.selsadex.appbt.casting.PodcastPlayerEventBus

internal object PodcastPlayerEventBusDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        PodcastPlayerEventBus()
}
