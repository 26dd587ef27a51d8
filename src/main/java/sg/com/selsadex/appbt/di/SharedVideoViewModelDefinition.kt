/*
 * Creates a SharedVideoViewModel with the SettingsVideoAutoplayUseCase that Koin resolves from the
 * same scope, so that use case's definition must be registered where this one resolves.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.video.SharedVideoViewModel
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.SettingsVideoAutoplayUseCase

internal object SharedVideoViewModelDefinition : Function2<Scope, ParametersHolder, SharedVideoViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SharedVideoViewModel(
        scope.get<SettingsVideoAutoplayUseCase>()
    )
}
