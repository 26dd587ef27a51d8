/*
 * Builds the Retrofit BaasService: createService makes a fresh OkHttp client with 60-second
 * timeouts, adds body logging only for debug builds, and plugs in a kotlinx JSON converter that
 * skips unknown response fields.
 */
package sg.com.selsadex.platform.android.iap.api.baas

import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

class BaasServiceClientImpl: BaasServiceClient {

    companion object {
        private const val timeoutInSeconds = 60L
    }

    private val json = Json {
        // Lets a response carry fields that the data classes lack without failing decoding.
        ignoreUnknownKeys = true
    }

    private fun addLoggingInterceptor(clientBuilder: OkHttpClient.Builder): OkHttpClient.Builder {
        val httpLoggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
        // As a network interceptor it sees each request as it is actually sent.
        clientBuilder.addNetworkInterceptor(httpLoggingInterceptor)
        return clientBuilder
    }

    private fun createHttpClient(isDebugBuild: Boolean): OkHttpClient {
        // Connect, write and read each get 60 seconds, and callTimeout also caps the whole call at
        // 60 seconds.
        val clientBuilder = OkHttpClient.Builder()
            .connectTimeout(timeoutInSeconds, TimeUnit.SECONDS)
            .writeTimeout(timeoutInSeconds, TimeUnit.SECONDS)
            .readTimeout(timeoutInSeconds, TimeUnit.SECONDS)
            .callTimeout(timeoutInSeconds, TimeUnit.SECONDS)

        if (isDebugBuild) {
            addLoggingInterceptor(clientBuilder)
        }
        return clientBuilder.build()
    }

    /**
     * Each call builds a new OkHttp client and Retrofit instance, so none are shared between
     * returned services.
     */
    override fun createService(baseUrl: String, isDebugBuild: Boolean): BaasService {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(createHttpClient(isDebugBuild))
            .addConverterFactory(
                json.asConverterFactory("application/json; charset=UTF8".toMediaType())
            )
            .build()
            .create(BaasService::class.java)
    }
}
