package sg.com.selsadex.dalvovik.data.interceptors

import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * When the network cannot be reached, answers the request from the cache, however old the cached
 * response is; with nothing cached the network's error stands.
 */
class OfflineInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return try {
            chain.proceed(request)
        } catch (networkError: IOException) {
            val cached = chain.proceed(
                request.newBuilder()
                    .cacheControl(CacheControl.Builder().onlyIfCached().maxStale(Int.MAX_VALUE, TimeUnit.SECONDS).build())
                    .build()
            )
            if (cached.code == UNSATISFIABLE_REQUEST) {
                cached.close()
                throw networkError
            }
            cached
        }
    }

    private companion object {
        const val UNSATISFIABLE_REQUEST = 504
    }
}
