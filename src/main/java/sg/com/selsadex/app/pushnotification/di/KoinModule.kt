package sg.com.selsadex.app.pushnotification.di

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import sg.com.selsadex.app.pushnotification.PaperBoyRepo
import sg.com.selsadex.platform.android.epaper.PaperBoy
import sg.com.selsadex.platform.android.epaper.PaperBoyIssueRepository
import sg.com.selsadex.platform.android.epaper.PaperBoyIssueRepositoryImpl

/**
 * The e-paper library as the push-started downloads and the downloads screens use it.
 */
val pushModule = module {
    single { PaperBoyRepo() }
    single<PaperBoyIssueRepository> { PaperBoyIssueRepositoryImpl(androidContext()) }
    single { PaperBoy(get(), get()) }
}
