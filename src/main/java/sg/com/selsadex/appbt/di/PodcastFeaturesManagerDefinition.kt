/*
 * Builds a PodcastFeaturesManager for Koin and passes it the IsUserAnonymousUseCase resolved from
 * the same scope, so that scope must hold a definition for the use case.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.domains.usecases.IsUserAnonymousUseCase
import sg.com.selsadex.appbt.domains.usecases.PodcastFeaturesManager

internal object PodcastFeaturesManagerDefinition : Function2<Scope, ParametersHolder, PodcastFeaturesManager> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = PodcastFeaturesManager(
        scope.get<IsUserAnonymousUseCase>()
    )
}
