/*
 * Koin definition lambda that builds StartPurgerUseCase from the Application context, the
 * LoginManager and an EPaperPurgeInitialization, which EPaperPurgeInitializationDefinition can
 * supply with its qualified Purger.
 */
package sg.com.selsadex.appbt.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.domains.usecases.StartPurgerUseCase
import sg.com.selsadex.app.views.login.usecase.EPaperPurgeInitialization
import sg.com.selsadex.loginmodule.LoginManager

internal val StartPurgerUseCaseDefinition: Function2<Scope, ParametersHolder, StartPurgerUseCase> = { scope, _ ->
    StartPurgerUseCase(
        scope.androidApplication(),
        scope.get<LoginManager>(),
        scope.get<EPaperPurgeInitialization>()
    )
}
