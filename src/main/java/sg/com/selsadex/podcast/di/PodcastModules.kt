@file:Suppress("UNCHECKED_CAST")

package sg.com.selsadex.podcast.di

import app.koin.definitions.KoinDefinitionFunction
import org.koin.core.definition.Definition
import org.koin.dsl.module
import sg.com.selsadex.podcast.data.db.PodcastDao
import sg.com.selsadex.podcast.data.db.PodcastDatabase
import sg.com.selsadex.podcast.data.db.PodcastDbService
import sg.com.selsadex.podcast.data.db.PodcastRepo
import sg.com.selsadex.podcast.download.PodcastDownLoadService
import sg.com.selsadex.podcast.play.PodcastPlayService
import sg.com.selsadex.podcast.usecase.BluetoothDevicesUseCase
import sg.com.selsadex.podcast.usecase.CastingDevicesUseCase
import sg.com.selsadex.podcast.view.ListenOnViewImpl
import sg.com.selsadex.podcast.viewmodel.ListenOnVM

/*
 * The modules that PodcastServiceImpl loads, as this version of the podcast library declares them
 * (the compiler-made app/koin/definitions/LambdaDispatcher, ids 16 to 20, in this order); each
 * definition is KoinDefinitionFunction's. KoinModule.kt holds another version's modules.
 */
val moduleCommon = module {
    single<PodcastDatabase>(definition = KoinDefinitionFunction(19) as Definition<PodcastDatabase>)
    single<PodcastDao>(definition = KoinDefinitionFunction(20) as Definition<PodcastDao>)
}
val modulePlay = module {
    single<PodcastPlayService>(definition = KoinDefinitionFunction(15) as Definition<PodcastPlayService>)
}
val moduleQueue = module {
    single<PodcastDbService>(definition = KoinDefinitionFunction(17) as Definition<PodcastDbService>)
    single<PodcastRepo>(definition = KoinDefinitionFunction(18) as Definition<PodcastRepo>)
}
val downloadModule = module {
    single<PodcastDownLoadService>(definition = KoinDefinitionFunction(16) as Definition<PodcastDownLoadService>)
}
val listenOnModule = module {
    factory<ListenOnViewImpl>(definition = KoinDefinitionFunction(21) as Definition<ListenOnViewImpl>)
    factory<CastingDevicesUseCase>(definition = KoinDefinitionFunction(22) as Definition<CastingDevicesUseCase>)
    factory<BluetoothDevicesUseCase>(definition = KoinDefinitionFunction(23) as Definition<BluetoothDevicesUseCase>)
    factory<ListenOnVM>(definition = KoinDefinitionFunction(14) as Definition<ListenOnVM>)
}
