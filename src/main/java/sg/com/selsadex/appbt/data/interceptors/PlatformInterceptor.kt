package sg.com.selsadex.appbt.data.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import sg.com.selsadex.network.publications.Platform

/**
 * Tells the publication APIs which platform asks: adds the "platform" query parameter
 * (GetPlatformUseCase's platform) to every request that has none.
 */
class PlatformInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.url.queryParameter(PLATFORM) != null) return chain.proceed(request)
        val url = request.url.newBuilder().addQueryParameter(PLATFORM, Platform.ANDROID_FLEX.value).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }

    private companion object {
        const val PLATFORM = "platform"
    }
}
