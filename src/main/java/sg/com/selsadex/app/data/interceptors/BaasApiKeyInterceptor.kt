/*
 * Adds an x-api-key header to every outgoing request. It blocks the OkHttp call thread until
 * GetApiKeyUseCase returns, and a null key gives an empty header value.
 */
package sg.com.selsadex.app.data.interceptors

import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import sg.com.selsadex.network.interceptors.GetApiKeyUseCase

class BaasApiKeyInterceptor(
    private val getApiKeyUseCase: GetApiKeyUseCase
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().addHeader(
            "x-api-key", runBlocking { getApiKeyUseCase.execute() } ?: ""
        ).build()
        return chain.proceed(request)
    }
}
