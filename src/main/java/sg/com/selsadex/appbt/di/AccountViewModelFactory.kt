/*
 * Builds the appbt AccountViewModel from seven dependencies looked up in the Koin scope; the
 * parameters holder is ignored, so callers need pass nothing.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.domains.push.usecase.SyncPushTopicUseCase
import sg.com.selsadex.appbt.views.bnavigation.account.AccountViewModel
import sg.com.selsadex.appbt.views.bnavigation.account.SettingsAnalyticManager
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.AccountSettingsUseCase
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.SettingsDownloadedUseCase
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.SettingsNotificationUseCase
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.SettingsVideoAutoplayUseCase
import sg.com.selsadex.loginmodule.LoginManager

/**
 * Used as a plain function so the module can call invoke(this, it).
 */
internal object AccountViewModelFactory : (Scope, ParametersHolder) -> AccountViewModel {
    /**
     * Arguments are positional and must follow the constructor's order; if any type has no
     * binding, scope.get throws when the view model is created.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = AccountViewModel(
        scope.get<AccountSettingsUseCase>(),
        scope.get<LoginManager>(),
        scope.get<SettingsAnalyticManager>(),
        scope.get<SyncPushTopicUseCase>(),
        scope.get<SettingsNotificationUseCase>(),
        scope.get<SettingsDownloadedUseCase>(),
        scope.get<SettingsVideoAutoplayUseCase>()
    )
}
