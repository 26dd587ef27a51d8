/*
 * Koin module definitions that wire the ePaper components: API endpoints, the PDF engine, parsers
 * and mappers, the API repository, the download repositories with their listeners, and the share
 * dialog. A single entry is built once per Koin context and reused; a factory entry is built anew
 * on each injection. ZipDownloaderRepoImpl is declared in both moduleRepo and moduleZip, and
 * PageDownloaderRepoImpl in both moduleRepo and modulePage. When both modules of a pair are
 * loaded, one definition overrides the other or Koin refuses it, depending on its override
 * settings.
 */
package sg.com.selsadex.dalvovik.di

import com.radaee.pdf.Document
import java.io.File
import okhttp3.Cache
import okhttp3.Interceptor
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import sg.com.selsadex.dalvovik.data.AppDatabase
import sg.com.selsadex.dalvovik.data.interceptors.OfflineInterceptor
import sg.com.selsadex.dalvovik.data.interceptors.OnlineInterceptor
import sg.com.selsadex.dalvovik.data.repo.PdfApiRepoImpl
import sg.com.selsadex.dalvovik.data.repo.downloader.PageDownloaderRepoImpl
import sg.com.selsadex.dalvovik.data.repo.downloader.ZipDownloaderRepoImpl
import sg.com.selsadex.dalvovik.domains.ClassifiedXmlParser
import sg.com.selsadex.dalvovik.domains.CoverResponseMapper
import sg.com.selsadex.dalvovik.domains.InteractiveXmlParser
import sg.com.selsadex.dalvovik.domains.PaperResponseMapper
import sg.com.selsadex.dalvovik.domains.PdfListenerManager
import sg.com.selsadex.dalvovik.downloader.page.PageDownloaderListener
import sg.com.selsadex.dalvovik.downloader.zip.ZipDownloaderListener
import sg.com.selsadex.dalvovik.downloader.zip.ZippingUseCase
import sg.com.selsadex.dalvovik.models.PageDownload
import sg.com.selsadex.dalvovik.models.ZipDownload
import sg.com.selsadex.dalvovik.usecases.SearchPdfUseCase
import sg.com.selsadex.dalvovik.views.share.EpaperShareUseCase
import sg.com.selsadex.dalvovik.views.share.EpaperShareUseCaseImpl
import sg.com.selsadex.dalvovik.views.share.EpaperShareView
import sg.com.selsadex.dalvovik.views.share.EpaperShareViewImpl
import sg.com.selsadex.network.Hermes
import sg.com.selsadex.network.interceptors.GetApiKeyUseCase
import sg.com.selsadex.network.pdf.PdfApiInterface

val moduleEpaper = module {
    single { ApiEndpoints(get()) }
    single { ProvidePdfEngine(get()) }
    // What DalvoVik injects: the parsers, the search, and the API repo built with the caller's key use case and
    // token interceptor (the offline client answers from the cache, the online one refreshes it).
    factory { CoverResponseMapper(get()) }
    // Each injection gets its own mapper or parser. The mappers resolve the shared download
    // repository singles.
    factory { PaperResponseMapper(get()) }
    factory { ClassifiedXmlParser() }
    factory { InteractiveXmlParser() }
    factory { SearchPdfUseCase(get()) }
    // HTTP response cache in the app's files directory, capped at 10485760 bytes (10 × 1024 ×
    // 1024). This one instance is shared by both API clients below.
    single { Cache(File(androidApplication().filesDir, "http_cache"), 10485760L) }
    // The caller passes the key use case and the token interceptor as parameters. Because this is
    // a single, the parameters from the first resolution fix the instance, and later parameters
    // are ignored. The offline client adds its interceptor with addInterceptor, the online client
    // with addNetworkInterceptor.
    single { (getApiKeyUseCase: GetApiKeyUseCase, tokenInterceptor: Interceptor) ->
        PdfApiRepoImpl(
            Hermes.Builder().setCache(get()).setGetApiKeyUseCase(getApiKeyUseCase).addInterceptor(tokenInterceptor)
                .addInterceptor(OfflineInterceptor()).build(PdfApiInterface::class.java),
            Hermes.Builder().setCache(get()).setGetApiKeyUseCase(getApiKeyUseCase).addInterceptor(tokenInterceptor)
                .addNetworkInterceptor(OnlineInterceptor()).build(PdfApiInterface::class.java),
            get(), get()
        )
    }
}

val moduleRepo = module {
    single { DataApi(get(), get(), get(), get(), get(), get(), get()) }
    single { EpaperRepositoryImpl(get(), get(), get()) }
    single { ReminderRepositoryImpl() }
    single { AppConfigApi(get()) }
    single { ReferralsRepositoryImpl(get()) }
    // The repository wraps the DAO from AppDatabase.getDatabase(androidContext()), built the first
    // time this single is resolved.
    single { ZipDownloaderRepoImpl(AppDatabase.getDatabase(androidContext()).zipDownloadDao()) }
    single { PageDownloaderRepoImpl(AppDatabase.getDatabase(androidContext()).pageDownloadDao()) }
}

val moduleZip = module {
    single { ZipDownloaderRepoImpl(AppDatabase.getDatabase(androidContext()).zipDownloadDao()) }
    // The "zip" and "page" qualifiers keep the two listener managers apart.
    single(named("zip")) { PdfListenerManager<ZipDownload>() }
    // Each injection builds a new use case, but every one of them shares the single "zip" listener
    // manager.
    factory { ZippingUseCase(get<PdfListenerManager<ZipDownload>>(named("zip"))) }
    // The middle argument must name the "zip" qualifier, because the listener managers are
    // registered only under qualifiers and an unqualified get() would find no definition for them.
    single { ZipDownloaderListener(get(), get<PdfListenerManager<ZipDownload>>(named("zip")), get()) }
}

val modulePage = module {
    single { PageDownloaderRepoImpl(AppDatabase.getDatabase(androidContext()).pageDownloadDao()) }
    single(named("page")) { PdfListenerManager<PageDownload>() }
    // Takes the "page" manager, the same instance that anything else injecting under that
    // qualifier receives.
    single { PageDownloaderListener(get(), get<PdfListenerManager<PageDownload>>(named("page"))) }
}

// Loaded by the share dialog for as long as it is shown.
val moduleShare = module {
    // Each injection gets a fresh Document, so share use cases never hold the same document
    // object.
    factory<EpaperShareUseCase> { EpaperShareUseCaseImpl(Document()) }
    factory<EpaperShareView> { EpaperShareViewImpl() }
}
