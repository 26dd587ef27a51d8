@file:Suppress("UNCHECKED_CAST")

package sg.com.selsadex.app.pushnotification.di

import app.koin.definitions.KoinDefinitionFunction
import java.io.File
import okhttp3.Cache
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import org.koin.dsl.module
import sg.com.selsadex.app.pushnotification.PaperBoyRepo
import sg.com.selsadex.appbt.pushnotification.provider.PushProvider
import sg.com.selsadex.network.Hermes
import sg.com.selsadex.network.interceptors.ApiKeyInterceptor
import sg.com.selsadex.platform.android.epaper.PaperBoy
import sg.com.selsadex.platform.android.epaper.PaperBoyIssueRepository
import sg.com.selsadex.platform.android.epaper.PaperBoyIssueRepositoryImpl
import sg.com.selsadex.platform.android.epaper.data.PaperBoyConfig
import sg.com.selsadex.platform.android.epaper.repo.PaperBoyCoverRepo
import sg.com.selsadex.platform.android.epaper.repo.PaperBoyCoverRepoImpl

/**
 * The e-paper library as the push-started downloads and the downloads screens use it, and the push providers.
 */
val pushModule = module {
    single { PaperBoyRepo() }
    single<PaperBoyIssueRepository> { PaperBoyIssueRepositoryImpl(androidContext()) }
    // The e-paper service, at the app's API base as the e-paper's other clients (Hermes) use it, with the app's API key.
    single<PaperBoyCoverRepo> {
        PaperBoyCoverRepoImpl(PaperBoyConfig(baseUrl = "https://newsapi.example/v2/",
            interceptors = listOf(ApiKeyInterceptor("x-api-key", get())),
            cache = Cache(File(androidContext().cacheDir, "paperboy"), Hermes.CACHE_SIZE)))
    }
    single { PaperBoy(get(), lazy { get<PaperBoyIssueRepository>() }) }

    // The push providers, as the compiled module body declares them (app/koin/definitions/LambdaDispatcher 5): the
    // one that hands on to both services, and each service under its name.
    single<PushProvider>(definition = KoinDefinitionFunction(11) as Definition<PushProvider>)
    single<PushProvider>(named("firebase"), definition = KoinDefinitionFunction(12) as Definition<PushProvider>)
    single<PushProvider>(named("onesignal"), definition = KoinDefinitionFunction(13) as Definition<PushProvider>)
}
