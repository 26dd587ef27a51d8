package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.views.bnavigation.account.SettingsViewImpl

/** A new settings view for each account screen. */
internal object SettingsViewFactory : (Scope, ParametersHolder) -> SettingsViewImpl {
    override fun invoke(scope: Scope, params: ParametersHolder) = SettingsViewImpl()
}
