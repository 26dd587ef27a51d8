package sg.com.selsadex.dalvovik.data.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * A network interceptor: lets the cache keep each response for a minute, so that a request made
 * again soon, or offline, can be answered from the cache.
 */
class OnlineInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request()).newBuilder()
            .removeHeader("Pragma")
            .header("Cache-Control", "public, max-age=$MAX_AGE_SECONDS")
            .build()

    private companion object {
        const val MAX_AGE_SECONDS = 60
    }
}
