package sg.com.selsadex.dalvovik.di

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import sg.com.selsadex.dalvovik.data.repo.downloader.PageDownloaderRepoImpl
import sg.com.selsadex.dalvovik.data.repo.downloader.ZipDownloaderRepoImpl

val moduleEpaper = module {
    single { ApiEndpoints(get()) }
    single { ProvidePdfEngine(get()) }
}

val moduleRepo = module {
    // Seven arguments, each resolved by type from the registered definitions.
    single { DataApi(get(), get(), get(), get(), get(), get(), get()) }
    single { EpaperRepositoryImpl(get(), get(), get()) }
    single { ReminderRepositoryImpl() }
    single { AppConfigApi(get()) }
    single { ReferralsRepositoryImpl(get()) }
}

val moduleZip = module {
    // Being a single, this resolves the database and DAO once, on first lookup. The same applies
    // to the page repository below.
    single { ZipDownloaderRepoImpl(provideDatabase(androidContext()).zipDao()) }
}

val modulePage = module {
    single { PageDownloaderRepoImpl(provideDatabase(androidContext()).pageDao()) }
}
