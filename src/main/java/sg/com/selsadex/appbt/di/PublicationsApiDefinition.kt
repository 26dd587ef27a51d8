/*
 * Builds a PublicationsApiInterface client through the Hermes builder, taking the API-key use
 * case, the cache bound under the name "cache" and a Context from the Koin scope. Interceptors are
 * added as platform, offline, then user agent, with no JWT interceptor, unlike
 * PublicationsTabletApiDefinition.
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
import sg.com.selsadex.network.publications.PublicationsApiInterface
import sg.com.selsadex.dalvovik.data.interceptors.OfflineInterceptor

internal object PublicationsApiDefinition : Function2<Scope, ParametersHolder, Any> {
    /**
     * Each scope.get throws if the scope has no matching definition, so the Cache must be bound
     * with the "cache" qualifier and not by type alone.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        Hermes.Builder()
            .setGetApiKeyUseCase(scope.get<GetApiKeyUseCase>())
            .setCache(scope.get<Cache>(named("cache")))
            .addInterceptor(PlatformInterceptor())
            .addInterceptor(OfflineInterceptor())
            .addInterceptor(InsertUserAgentInterceptor(scope.get<Context>()))
            .setPublication(ProductConfig.getPublicationConfig().publication)
            .setIsTablet(Utils.isTablet())
            .build(PublicationsApiInterface::class.java)
}
