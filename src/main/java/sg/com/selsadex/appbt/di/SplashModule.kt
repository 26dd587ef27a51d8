package sg.com.selsadex.appbt.di

import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import sg.com.selsadex.app.data.source.remote.BffApiService
import sg.com.selsadex.app.data.storage.AppConfigStorage
import sg.com.selsadex.app.deeplink.DeeplinkHandler
import sg.com.selsadex.app.domains.appconfig.AppConfigManager
import sg.com.selsadex.app.domains.appconfig.AppConfigManagerImpl
import sg.com.selsadex.network.util.NetworkUtil
import sg.com.selsadex.network.util.getBaseUrl

/**
 * The launcher (splash) screen: the app config it fetches from the app's own API before opening
 * the main screen, and the deep link it hands on.
 */
val splashModule = module {
    single<BffApiService> {
        NetworkUtil.getRetrofit(ProductConfig.publicationConfig.publication.getBaseUrl(), OkHttpClient())
            .create(BffApiService::class.java)
    }
    single { AppConfigStorage(androidContext()) }
    single<AppConfigManager> { AppConfigManagerImpl(get(), get()) }
    factory { DeeplinkHandler(get()) }
}
