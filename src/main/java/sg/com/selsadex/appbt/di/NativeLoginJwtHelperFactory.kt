package sg.com.selsadex.appbt.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.views.login.usecase.impl.NativeLoginJwtHelper

/**
 * Backs the JwtHelper bound under "native". Factory scope, so a new helper is built per lookup.
 */
internal class NativeLoginJwtHelperFactory : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder): NativeLoginJwtHelper = NativeLoginJwtHelper(
        loginManager = scope.get(),
        getApiKeyUseCase = scope.get(),
        sharedPreferences = scope.get()
    )

    companion object {
        @JvmStatic
        val instance = NativeLoginJwtHelperFactory()
    }
}
