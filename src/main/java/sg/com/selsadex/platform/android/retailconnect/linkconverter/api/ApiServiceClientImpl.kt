/*
 * Builds an ApiService for the given base URL by pairing a Retrofit builder with an OkHttp client
 * whose connect, write, read and whole-call timeouts are each 60 seconds. Debug builds also log
 * full request and response bodies.
 */
package sg.com.selsadex.platform.android.retailconnect.linkconverter.api

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

internal class ApiServiceClientImpl : ApiServiceClient {

    override fun createService(
        baseUrl: String,
        isDebugBuild: Boolean
    ): ApiService {
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)

        val okHttpClientBuilder = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .callTimeout(60, TimeUnit.SECONDS)

        if (isDebugBuild) {
            val interceptor = HttpLoggingInterceptor().apply {
                this.level = HttpLoggingInterceptor.Level.BODY
            }

            // As a network interceptor it logs each request actually sent over the wire, redirects
            // included.
            okHttpClientBuilder.addNetworkInterceptor(interceptor)
        }

        // No converter factory is added; the raw ResponseBody return type needs none, so parsing
        // is left to the caller.
        return retrofit.client(okHttpClientBuilder.build())
            .build()
            .create(ApiService::class.java)
    }
}
