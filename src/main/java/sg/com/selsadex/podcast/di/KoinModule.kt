/*
 * Koin module definitions that wire the podcast feature's database, repository, logging, playback,
 * queue, download and listen-on objects. Every binding is a single, so Koin builds each object
 * once on first request and reuses it afterwards. Dependencies named by get() or by constructor
 * references are resolved from whatever definitions are loaded.
 */
package sg.com.selsadex.podcast.di

import android.util.Log
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import sg.com.selsadex.podcast.download.PodcastDownLoadService
import sg.com.selsadex.podcast.play.PodcastPlayService

val moduleCommon = module{
    // The database file is opened through the bundled SQLite driver, and the two migrations are
    // registered so older files can be upgraded across schema versions 1 to 2 and 2 to 3.
    single<AppDatabase> {
        Room.databaseBuilder<AppDatabase>(
            androidApplication(),
            "podcastDatabase.db"
        ).addMigrations(sgcomsphpodcastdatadbAppDatabaseImplPATCH_1_2).addMigrations(sgcomsphpodcastdatadbAppDatabaseImplPATCH_2_3).setDriver(BundledSQLiteDriver()).build()
    }

    // The DAO is taken from the database single, so the database is built first whenever the DAO
    // is first requested.
    single { get<AppDatabase>().podcastDatabaseDao }
    single {
        PodcastRepository(
            GetNetworkTextProvider(),
            ZeusDownloadProvider(androidContext()),
            EndPoints.BASE_URL,
            androidApplication(),
            get()
        )
    }
    // In debug builds the list holds two interceptors at BODY level, one with the default logger
    // and one writing to Log.d under the tag OkHttpClient; in other builds the list is empty.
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

val modulePlay = module {
    // singleOf builds the object from its constructor, resolving each parameter with get().
    singleOf<PodcastPlayService>(::PodcastPlayService)
}
val moduleQueue = module {
    singleOf<PodcastQueueService>(::PodcastQueueService)
    singleOf<PodcastQueueManager>(::PodcastQueueManager)
    // The interface is bound to its implementation, so consumers asking for PodcastQueueListener
    // receive the PodcastQueueListenerImpl single.
    singleOf<PodcastQueueListener> (::PodcastQueueListenerImpl)

    // Without a type argument these are registered only under their concrete class types.
    singleOf(::PodcastNavigationEventBus)
    singleOf(::PodcastNavigationRegistryImpl)

    singleOf(::ParentalLockRegistry)

    singleOf(::PodcastPlayButtonRegistryImpl)

    singleOf(::PodcastNavigationEventHelper)
}
val downloadModule = module {
    singleOf<PodcastDownLoadService>(::PodcastDownLoadService)
}
val listenOnModule = module{
    singleOf<ListenOnNavigationRegistryImpl>(::ListenOnNavigationRegistryImpl)
}
