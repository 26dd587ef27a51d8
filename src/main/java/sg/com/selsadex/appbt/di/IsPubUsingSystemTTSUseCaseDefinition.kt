/*
 * Constructs an IsPubUsingSystemTTSUseCase with no dependencies when Koin calls invoke, leaving
 * the scope and the parameters unused.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.domains.usecases.IsPubUsingSystemTTSUseCase

internal object IsPubUsingSystemTTSUseCaseDefinition : Function2<Scope, ParametersHolder, IsPubUsingSystemTTSUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = IsPubUsingSystemTTSUseCase()
}
