/*
 * Builds a PublicationsApiInterface client via Hermes for authenticated calls. The scoped
 * BaseJwtInterceptor sits between the platform and user-agent interceptors, and OnlineInterceptor
 * goes in through addNetworkInterceptor rather than addInterceptor. The publication and the tablet
 * flag are read each time the definition runs.
 */
package sg.com.selsadex.appbt.di

import android.content.Context

import okhttp3.Cache

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

import sg.com.selsadex.app.data.interceptors.InsertUserAgentInterceptor
import sg.com.selsadex.appbt.data.interceptors.PlatformInterceptor
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.network.Hermes
import sg.com.selsadex.network.interceptors.GetApiKeyUseCase
import sg.com.selsadex.network.interceptors.jwt.BaseJwtInterceptor
import sg.com.selsadex.network.publications.PublicationsApiInterface
import sg.com.selsadex.dalvovik.data.interceptors.OnlineInterceptor

internal object PublicationsTabletApiDefinition : Function2<Scope, ParametersHolder, Any> {
    /**
     * The tablet flag is not forced to true here: setIsTablet still takes Utils.isTablet() at
     * invocation time, as PublicationsApiDefinition does.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        Hermes.Builder()
            .setGetApiKeyUseCase(scope.get<GetApiKeyUseCase>())
            .setCache(scope.get<Cache>(named("cache")))
            .addInterceptor(PlatformInterceptor())
            .addInterceptor(scope.get<BaseJwtInterceptor>())
            .addInterceptor(InsertUserAgentInterceptor(scope.get<Context>()))
            .addNetworkInterceptor(OnlineInterceptor())
            .setPublication(ProductConfig.getPublicationConfig().publication)
            .setIsTablet(Utils.isTablet())
            .build(PublicationsApiInterface::class.java)
}
