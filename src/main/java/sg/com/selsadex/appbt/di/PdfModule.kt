package sg.com.selsadex.appbt.di

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import sg.com.selsadex.dalvovik.downloader.page.PageDownloader
import sg.com.selsadex.dalvovik.downloader.zip.ZipDownloader
import sg.com.selsadex.dalvovik.main.DalvoVik
import sg.com.selsadex.download.main.Zeus
import sg.com.selsadex.network.interceptors.jwt.BaseJwtInterceptor

/**
 * The e-paper's PDFs: the e-paper API (DalvoVik, with the log-in's JWT interceptor) and the zip and
 * page downloaders, which share one download queue. The reader resolves the rest from appModule and
 * useCaseModule.
 */
val pdfModule = module {
    single { Zeus.Builder(androidContext()).build() }
    single { ZipDownloader(get()) }
    single { PageDownloader(get()) }
    single { DalvoVik(get(), get<BaseJwtInterceptor>()) }
}
