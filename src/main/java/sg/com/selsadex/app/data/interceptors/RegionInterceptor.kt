/*
 * Adds the user's regional edition setting to each outgoing request as a "region" query parameter,
 * then passes the rebuilt request on down the OkHttp chain.
 */
package sg.com.selsadex.app.data.interceptors

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.views.bnavigation.account.usecases.interfaces.SettingsAppearanceUseCase

class RegionInterceptor : Interceptor, KoinComponent {
    /**
     * Resolved through Koin on first use, but getRegionalEdition is still called on every request,
     * so a changed setting applies to the next call.
     */
    private val settingsUseCase: SettingsAppearanceUseCase by inject()

    override fun intercept(chain: Interceptor.Chain): Response {
        val regionalEdition = settingsUseCase.getRegionalEdition()
        val url: HttpUrl = chain.request().url.newBuilder().addQueryParameter("region", regionalEdition).build()
        val requestBuilder = chain.request().newBuilder().url(url)
        return chain.proceed(requestBuilder.build())
    }
}
