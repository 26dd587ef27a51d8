/*
 * Builds the Retrofit IdpfService as BaasServiceClientImpl builds the BaaS one: a fresh OkHttp
 * client with 60-second timeouts, body logging only when asked, and a kotlinx JSON converter that
 * skips unknown response fields.
 */
package sg.com.selsadex.platform.android.iap.api.idpf

import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

class IdpfServiceClientImpl : IdpfServiceClient {

    companion object {
        private const val timeoutInSeconds = 60L
    }

    private val json = Json {
        ignoreUnknownKeys = true
    }

    private fun createHttpClient(enableNetworkLogs: Boolean): OkHttpClient {
        val clientBuilder = OkHttpClient.Builder()
            .connectTimeout(timeoutInSeconds, TimeUnit.SECONDS)
            .writeTimeout(timeoutInSeconds, TimeUnit.SECONDS)
            .readTimeout(timeoutInSeconds, TimeUnit.SECONDS)
            .callTimeout(timeoutInSeconds, TimeUnit.SECONDS)
        if (enableNetworkLogs) {
            clientBuilder.addNetworkInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
        }
        return clientBuilder.build()
    }

    override fun createService(baseUrl: String, enableNetworkLogs: Boolean): IdpfService {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(createHttpClient(enableNetworkLogs))
            .addConverterFactory(json.asConverterFactory("application/json; charset=UTF8".toMediaType()))
            .build()
            .create(IdpfService::class.java)
    }
}
