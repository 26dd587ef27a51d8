package sg.com.selsadex.appbt.di

import org.koin.core.module.Module
import org.koin.dsl.module

val keywordModule = module {
    factory<sg.com.selsadex.appbt.views.keywords.analytics.KeywordAnalyticManager> {
        sg.com.selsadex.appbt.views.keywords.analytics.KeywordAnalyticManagerImpl(get(), get())
    }

    // A new view model per request, each with its own fromArticleDetail.
    factory { MyKeywordsViewModelFactory.instance(this, it) }

    single { KeywordsSharedPreferencesFactory.instance(this, it) }
}
