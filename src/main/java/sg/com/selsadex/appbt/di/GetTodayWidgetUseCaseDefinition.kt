/*
 * Koin definition lambda that builds GetTodayWidgetUseCase from a repository resolved by its
 * concrete class BaseFeedRepoImpl, so that class itself must be registered.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.data.db.repo.feed.BaseFeedRepoImpl
import sg.com.selsadex.appbt.domains.usecases.GetTodayWidgetUseCase

internal val GetTodayWidgetUseCaseDefinition: Function2<Scope, ParametersHolder, GetTodayWidgetUseCase> = { scope, _ ->
    GetTodayWidgetUseCase(
        scope.get<BaseFeedRepoImpl>()
    )
}
