package sg.com.selsadex.appbt.di

import org.koin.dsl.module
import sg.com.selsadex.appbt.views.details.outbrain.OutbrainModelParser
import sg.com.selsadex.appbt.views.details.outbrain.OutbrainRecommendedDataStore
import sg.com.selsadex.appbt.views.details.outbrain.OutbrainRecommendedDataStoreImpl

/** The recommendations under an article. */
val outbrainModule = module {
    factory { OutbrainModelParser(get()) }
    single<OutbrainRecommendedDataStore> { OutbrainRecommendedDataStoreImpl() }
}
