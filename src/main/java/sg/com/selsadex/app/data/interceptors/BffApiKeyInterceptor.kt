/*
 * Each request gets an x-api-key header from GetApiKeyUseCase, fetched synchronously with
 * runBlocking. The header value is empty when the use case returns null.
 */
package sg.com.selsadex.app.data.interceptors

import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import sg.com.selsadex.network.interceptors.GetApiKeyUseCase

class BffApiKeyInterceptor(
    private val getApiKeyUseCase: GetApiKeyUseCase
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().addHeader(
            "x-api-key", runBlocking { getApiKeyUseCase.execute() } ?: ""
        ).build()
        return chain.proceed(request)
    }
}
