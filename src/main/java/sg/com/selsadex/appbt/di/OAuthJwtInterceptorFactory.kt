package sg.com.selsadex.appbt.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import sg.com.selsadex.network.interceptors.jwt.JwtHelper
import sg.com.selsadex.network.interceptors.jwt.OAuthJwtInterceptor

/**
 * The same qualifier is used for the helper binding and the lookup below; renaming only one side
 * breaks resolution.
 */
internal val TAG_OAUTH = "oauth"

internal class OAuthJwtInterceptorFactory : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder): OAuthJwtInterceptor {
        // The qualifier is required because JwtHelper is only bound under qualifiers, so an
        // unqualified lookup finds nothing.
        val jwtHelper: JwtHelper = scope.get(named(TAG_OAUTH))
        return OAuthJwtInterceptor(jwtHelper)
    }

    companion object {
        @JvmStatic
        val instance = OAuthJwtInterceptorFactory()
    }
}
