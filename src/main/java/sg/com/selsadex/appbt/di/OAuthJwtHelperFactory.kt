package sg.com.selsadex.appbt.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.views.login.usecase.impl.OAuthJwtHelper
import sg.com.selsadex.loginmodule.LoginManager

/**
 * Backs the JwtHelper bound under TAG_OAUTH that the interceptor requests. It takes a JWT-token
 * use case rather than an API key.
 */
internal class OAuthJwtHelperFactory : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder) =
        OAuthJwtHelper(
            loginManager = scope.get(),
            getJwtTokenUseCase = scope.get { parametersOf(scope.get<LoginManager>().oAuthLoginRequest) },
            sharedPreferences = scope.get()
        )

    companion object {
        @JvmStatic
        val instance = OAuthJwtHelperFactory()
    }
}
