/*
 * Creates a GiftArticlePreferenceUseCase for Koin on each invoke; it takes no dependencies from
 * the scope and ignores any parameters.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.domains.usecases.GiftArticlePreferenceUseCase

internal object GiftArticlePreferenceUseCaseDefinition : Function2<Scope, ParametersHolder, GiftArticlePreferenceUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GiftArticlePreferenceUseCase()
}
