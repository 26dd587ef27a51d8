package sg.com.selsadex.appbt.di

import org.koin.dsl.module

/** What the article screen does: share, gift, expand links. */
val articleDetailsUseCasesModule = module {
    factory { articleShareProvider(this, it) }
    factory { giftArticleShareProvider(this, it) }
    factory { sg.com.selsadex.app.views.details.ArticleKeywordAnalyticManager(get()) }
}
