package sg.com.selsadex.appbt.di

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.domains.AnalyticHelper
import sg.com.selsadex.appbt.views.bnavigation.account.SettingsAnalyticManager

internal object SettingsAnalyticManagerFactory : (Scope, ParametersHolder) -> SettingsAnalyticManager {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        SettingsAnalyticManager(scope.get<FirebaseAnalytics>(), scope.get<AnalyticHelper>())
}
