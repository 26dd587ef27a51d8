package sg.com.selsadex.podcast.di

import android.util.Log
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import sg.com.selsadex.download.main.Zeus
import sg.com.selsadex.platform.android.commonutil.datetime.clock.SystemClock
import sg.com.selsadex.podcast.data.db.PodcastDatabase
import sg.com.selsadex.podcast.data.db.PodcastDbService
import sg.com.selsadex.podcast.data.db.PodcastRepo
import sg.com.selsadex.podcast.data.db.PodcastRepoImpl
import sg.com.selsadex.podcast.download.PodcastDownLoadService
import sg.com.selsadex.podcast.play.PodcastPlayService
import sg.com.selsadex.podcast.usecase.BluetoothDevicesUseCase
import sg.com.selsadex.podcast.usecase.CastingDevicesUseCase
import sg.com.selsadex.podcast.viewmodel.ListenOnVM

val moduleCommon = module{
    single<PodcastDatabase> { PodcastDatabase.getPodcastDatabase(androidApplication()) }

    // The DAO is taken from the single database instance, so every consumer shares one connection
    // setup.
    single { get<PodcastDatabase>().podcastDao() }
    // In release builds this list is empty. In debug builds it holds two BODY-level interceptors:
    // one with the library's default logger and one writing to Logcat under the tag OkHttpClient.
    single {
        val mutableList = mutableListOf<HttpLoggingInterceptor>()
        if (BuildConfig.DEBUG){
            val httpLoggingInterceptor =
                HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
            mutableList.add(httpLoggingInterceptor)
            HttpLoggingInterceptor { message: String ->
                Log.d("OkHttpClient", message)
            }.setLevel(HttpLoggingInterceptor.Level.BODY).also {
                mutableList.add(it)
            }
        }
        mutableList
    }
}

/**
 * singleOf makes one shared instance for the whole app.
 */
val modulePlay = module {
    singleOf(::PodcastPlayService)
}
val moduleQueue = module {
    single { PodcastDbService(get()) }
    single<PodcastRepo> { PodcastRepoImpl(get(), SystemClock()) }
}
val downloadModule = module {
    // Podcast downloads run one at a time under the "podcast" namespace.
    single { PodcastDownLoadService(androidContext(), Zeus.Builder(androidContext()).setConcurrencyLimit(1).setNamespace("podcast").build()) }
}
val listenOnModule = module{
    factory { CastingDevicesUseCase() }
    factory { BluetoothDevicesUseCase(androidContext()) }
    factory { ListenOnVM(get(), get()) }
}
