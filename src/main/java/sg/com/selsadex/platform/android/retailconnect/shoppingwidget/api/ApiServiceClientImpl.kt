/*
 * Builds the Retrofit ApiService for the campaign endpoint. Each createService call builds a fresh
 * OkHttp client with 60-second limits, adds body logging only for debug builds, and plugs in a
 * kotlinx JSON converter that reuses one shared Json instance.
 */
package sg.com.selsadex.platform.android.retailconnect.shoppingwidget.api

import java.util.concurrent.TimeUnit
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

@Suppress("OPT_IN_USAGE")
@OptIn(ExperimentalSerializationApi::class)
internal class ApiServiceClientImpl : ApiServiceClient {

    /**
     * Unknown keys in a response are skipped, so extra fields from the server do not make decoding
     * fail.
     */
    private val json = Json { ignoreUnknownKeys = true }

    override fun createService(baseUrl: String, isDebugBuild: Boolean): ApiService {
        val retrofitBuilder = Retrofit.Builder().baseUrl(baseUrl)

        val clientBuilder = OkHttpClient.Builder().apply {
            connectTimeout(60, TimeUnit.SECONDS)
            writeTimeout(60, TimeUnit.SECONDS)
            readTimeout(60, TimeUnit.SECONDS)
            // callTimeout caps the whole call, including redirects and retries, so it can fail at
            // 60 seconds even when each phase stays within its own limit.
            callTimeout(60, TimeUnit.SECONDS)

            // Setup logging to be added to the Network Interceptor only on debug builds and avoid any logging in production.
            if (isDebugBuild) {
                addNetworkInterceptor(
                    HttpLoggingInterceptor().apply {
                        level = HttpLoggingInterceptor.Level.BODY
                    }
                )
            }
        }
        // The converter uses this media type for request bodies it writes.
        val contentType = "application/json; charset=UTF8".toMediaType()

        val retrofit = retrofitBuilder
            .client(clientBuilder.build())
            .addConverterFactory(json.asConverterFactory(contentType))
            .build()

        return retrofit.create(ApiService::class.java)
    }

    companion object
}
