package sg.com.selsadex.appbt.di

import org.koin.dsl.module
import sg.com.selsadex.appbt.views.details.ArticleKeywordAnalyticManager

/** The article screen's pages. */
val articleDetailsViewModule = module {
    factory { ArticleDetailsAnalyticManagerDefinition(this, it) }
    factory { ArticleKeywordAnalyticManager(get(), get()) }
}
