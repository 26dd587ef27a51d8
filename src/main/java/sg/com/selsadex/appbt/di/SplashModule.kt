package sg.com.selsadex.appbt.di

import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import sg.com.selsadex.app.data.interceptors.BffApiKeyInterceptor
import sg.com.selsadex.app.data.interceptors.ChineseLanguageInterceptor
import sg.com.selsadex.app.data.interceptors.RegionInterceptor
import sg.com.selsadex.app.data.source.remote.BffApiService
import sg.com.selsadex.app.data.storage.AppConfigStorage
import sg.com.selsadex.app.deeplink.DeeplinkHandler
import sg.com.selsadex.app.domains.appconfig.AppConfigManager
import sg.com.selsadex.app.domains.appconfig.AppConfigManagerImpl
import sg.com.selsadex.network.util.ServerSetting
import sg.com.selsadex.network.util.getBaseUrl

/**
 * The launcher (splash) screen: the app config it fetches from the app's own API before opening
 * the main screen, and the deep link it hands on.
 */
val splashModule = module {
    single<BffApiService> {
        bffRetrofit().create(BffApiService::class.java)
    }
    single { AppConfigStorage(androidContext()) }
    single<AppConfigManager> { AppConfigManagerImpl(get(), get()) }
    factory { DeeplinkHandler(get()) }
}

/**
 * The app's own API answers in its kotlinx-serialization models (@SerialName keys): its clients read JSON with kotlinx.
 * Its requests carry the API key and the reader's regional edition, and its answers turn Traditional where the reader
 * reads Traditional Chinese (the app family's interceptors).
 */
internal fun Scope.bffRetrofit(): Retrofit = Retrofit.Builder()
    .baseUrl(ServerSetting.pointAt(ProductConfig.publicationConfig.publication.getBaseUrl()))
    .client(
        OkHttpClient.Builder()
            .addInterceptor(BffApiKeyInterceptor(get()))
            .addInterceptor(ChineseLanguageInterceptor(androidContext()))
            .addInterceptor(RegionInterceptor())
            .build()
    )
    .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
    .build()
