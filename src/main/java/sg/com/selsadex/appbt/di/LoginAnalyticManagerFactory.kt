package sg.com.selsadex.appbt.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.views.login.LoginAnalyticManager

internal class LoginAnalyticManagerFactory : Function2<Scope, ParametersHolder, Any> {

    /**
     * Both collaborators are resolved by type. The factory scope gives every injection a new
     * manager.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        LoginAnalyticManager(
            analyticHelper = scope.get(),
            firebaseAnalytics = scope.get()
        )

    companion object {
        @JvmStatic
        val instance = LoginAnalyticManagerFactory()
    }
}
