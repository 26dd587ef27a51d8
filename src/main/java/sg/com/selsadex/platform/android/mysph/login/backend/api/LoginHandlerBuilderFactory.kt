/*
 * Chooses the backend for a login configuration and assembles its API client, so callers get a
 * LoginHandlerBuilder without knowing which backend sits behind it. Client logging defaults to on.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.api

import okhttp3.Interceptor
import sg.com.selsadex.platform.android.mysph.login.BackendServiceRoute
import sg.com.selsadex.platform.android.mysph.login.LoginConfig
import sg.com.selsadex.platform.android.mysph.login.backend.api.baas.BaasApiServiceClientImpl
import sg.com.selsadex.platform.android.mysph.login.backend.api.baas.BaasLoginHandlerBuilder
import sg.com.selsadex.platform.android.mysph.login.backend.api.idpf.IdpfApiServiceClientImpl
import sg.com.selsadex.platform.android.mysph.login.backend.api.idpf.IdpfLoginHandlerBuilder

class LoginHandlerBuilderFactory {
    /**
     * The builder follows the configured route: BAAS yields a BaasLoginHandlerBuilder and IDPF
     * yields an IdpfLoginHandlerBuilder. Each wraps a client built from that route's base URL and
     * API key, the shared JWT interceptor and the logger flag.
     */
    fun createLoginHandlerBuilder(
        jwtTokenInterceptor: Interceptor,
        loginConfig: LoginConfig,
        enableLogger: Boolean = true,
    ): LoginHandlerBuilder = when (val route = loginConfig.backendServiceRoute) {
        is BackendServiceRoute.BAAS -> BaasLoginHandlerBuilder(
            loginConfig,
            serviceClient = BaasApiServiceClientImpl(
                baseUrl = route.baseUrl,
                apiKey = route.apiKey,
                jwtTokenInterceptor,
                enableLogger
            )
        )

        is BackendServiceRoute.IDPF -> IdpfLoginHandlerBuilder(
            loginConfig,
            IdpfApiServiceClientImpl(
                baseUrl = route.baseUrl,
                apiKey = route.apiKey,
                jwtTokenInterceptor,
                enableLogger
            )
        )
    }
}
