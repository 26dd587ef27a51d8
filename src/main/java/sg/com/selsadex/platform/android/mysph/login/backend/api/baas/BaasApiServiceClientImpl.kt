package sg.com.selsadex.platform.android.mysph.login.backend.api.baas

import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import sg.com.selsadex.network.util.ServerSetting
import sg.com.selsadex.platform.android.mysph.login.backend.api.ClientType

/**
 * Builds the BAAS login service on the route's base URL (where the `server.url` setting points it), sending the
 * route's API key in the x-api-key header and the JWT through the given interceptor; one service per client type.
 */
class BaasApiServiceClientImpl(
    private val baseUrl: String,
    private val apiKey: String,
    private val jwtTokenInterceptor: Interceptor,
    private val enableLogger: Boolean,
) : BaasApiServiceClient {
    private val services = mutableMapOf<ClientType, BaasApiService>()

    override fun getOrCreateService(clientType: ClientType): BaasApiService =
        services.getOrPut(clientType) {
            Retrofit.Builder()
                .baseUrl(ServerSetting.pointAt(baseUrl))
                .client(loginHttpClient(apiKey, jwtTokenInterceptor, enableLogger))
                .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
                .build()
                .create(BaasApiService::class.java)
        }
}

/** The sign-in services' HTTP client: 60-second timeouts, the API key header, the JWT, body logs when asked. */
internal fun loginHttpClient(apiKey: String, jwtTokenInterceptor: Interceptor, enableLogger: Boolean): OkHttpClient =
    OkHttpClient.Builder()
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("x-api-key", apiKey).build()) }
        .addInterceptor(jwtTokenInterceptor)
        .apply {
            if (enableLogger) addNetworkInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
        }
        .build()
