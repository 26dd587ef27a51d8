/*
 * Builds a SetupNewRelicUseCase for Koin from the Android context and a LoginManager resolved from
 * the scope.
 */
package sg.com.selsadex.appbt.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.newrelic.SetupNewRelicUseCase
import sg.com.selsadex.loginmodule.LoginManager

internal class SetupNewRelicUseCaseDefinition : Function2<Scope, ParametersHolder, SetupNewRelicUseCase> {
    companion object {
        val instance = SetupNewRelicUseCaseDefinition()
    }

    /**
     * The LoginManager is looked up by type with no qualifier, so an unqualified LoginManager
     * definition must be reachable from this scope.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): SetupNewRelicUseCase = SetupNewRelicUseCase(
        context = p1.androidContext(),
        loginManager = p1.get<LoginManager>()
    )
}
