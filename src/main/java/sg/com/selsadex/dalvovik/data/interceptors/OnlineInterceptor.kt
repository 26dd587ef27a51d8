package sg.com.selsadex.dalvovik.data.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * A network interceptor: lets the cache keep each response, so that a request made offline (the
 * offline client's OfflineInterceptor) can be answered from it; online, each request asks the
 * network again, so what the reader changed (a follow, a bookmark) reads back at once.
 */
class OnlineInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request()).newBuilder()
            .removeHeader("Pragma")
            .header("Cache-Control", "public, max-age=$MAX_AGE_SECONDS")
            .build()

    private companion object {
        const val MAX_AGE_SECONDS = 0
    }
}
