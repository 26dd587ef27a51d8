package sg.com.selsadex.platform.android.mysph.login.backend.api.idpf

import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import sg.com.selsadex.network.util.ServerSetting
import sg.com.selsadex.platform.android.mysph.login.backend.api.ClientType
import sg.com.selsadex.platform.android.mysph.login.backend.api.baas.loginHttpClient

/**
 * Builds the IDPF login service as BaasApiServiceClientImpl builds the BAAS one: the route's base URL (where the
 * `server.url` setting points it), its API key, the JWT interceptor; one service per client type.
 */
class IdpfApiServiceClientImpl(
    private val baseUrl: String,
    private val apiKey: String,
    private val jwtTokenInterceptor: Interceptor,
    private val enableLogger: Boolean,
) : IdpfApiServiceClient {
    private val services = mutableMapOf<ClientType, IdpfApiService>()

    override fun getOrCreateService(clientType: ClientType): IdpfApiService =
        services.getOrPut(clientType) {
            Retrofit.Builder()
                .baseUrl(ServerSetting.pointAt(baseUrl))
                .client(loginHttpClient(apiKey, jwtTokenInterceptor, enableLogger))
                .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
                .build()
                .create(IdpfApiService::class.java)
        }
}
