package sg.com.selsadex.app.pushnotification.di

import org.koin.dsl.module
import sg.com.selsadex.app.pushnotification.PaperBoyRepo
import sg.com.selsadex.platform.android.epaper.PaperBoy

/**
 * The e-paper library as the push-started downloads and the downloads screens use it.
 */
val pushModule = module {
    single { PaperBoyRepo() }
    single { PaperBoy(get(), get()) }
}
