package sg.com.selsadex.appbt.di

import android.view.View
import org.koin.core.qualifier.named
import org.koin.dsl.module
import sg.com.selsadex.app.base.composeCardParser.TypeParser
import sg.com.selsadex.app.domains.ColumnSpanProviderImpl
import sg.com.selsadex.platformdata.models.cards.CardParserOptions
import sg.com.selsadex.usecase.cards.BaseCardDataMaker
import sg.com.selsadex.appbt.domains.BookmarksCardParser
import sg.com.selsadex.appbt.domains.CardResponseMasseuse
import sg.com.selsadex.appbt.domains.listeners.OnAnalyticClickedListener
import sg.com.selsadex.appbt.domains.listeners.OnAnalyticClickedListenerImpl
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.ArticleAnalyticManagerImpl
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.SectionFeedAnalyticManager
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.SectionFeedView
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.SectionFeedViewImpl
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.SectionFeedViewTabletImpl
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.usecases.CommonSectionFeedFragmentVisibleScreenUseCaseImpl
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.usecases.PodcastQueuedDownloadUseCase
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.usecases.PodcastQueuedDownloadUseCaseImpl
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.usecases.SectionFeedFragmentFactory
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.usecases.SectionFeedFragmentFactoryImpl
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.usecases.SectionFeedFragmentVisibleScreenUseCase
import sg.com.selsadex.appbt.domains.analytic.BookmarksAnalyticManager
import sg.com.selsadex.appbt.views.bookmarks.BookmarksAnalyticManagerImpl
import sg.com.selsadex.appbt.views.feed.models.FeedDataStore
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.appbt.views.feed.FeedAdsUseCase
import sg.com.selsadex.appbt.domains.analytic.ArticleAnalyticManager

/**
 * The feed: card makers and parsers, the feed loader and its store, the cards' views.
 */
val feedModule = module {
    single<BaseCardDataMaker> { cardDataMakerProvider(this, it) }
    single { CardParserOptions(ProductConfig.publication, Utils::isTablet, ColumnSpanProviderImpl()) }
    factory<TypeParser> { baseTypeParserProvider(this, it) }
    factory<CardResponseMasseuse>(named("withBookmark")) { ProductModuleCardParserFactory(this, it) as CardResponseMasseuse }
    factory<BookmarksCardParser> { ProductModuleCardParserFactory(this, it) as BookmarksCardParser }
    factory { getCategoryResponseMasseuseFactory(it) }
    factory { getSectionFeedResponseMasseuse(it) }
    factory { getFeedDataLoaderFactory(it) }
    single<FeedDataStore> { getFeedDataStoreFactory(it) }
    factory { getFeedDataStoreImplFactory(it) }
    factory { getFeedVisibleVideoViewsHandlerFactory(it) }
    factory<View> { CardViewDefinition(this, it) as View }
    factory { FeedAdsUseCase(get(), get(), get()) }
    factory<ArticleAnalyticManager> { ArticleAnalyticManagerImpl(get(), get()) }
    factory<BookmarksAnalyticManager> { BookmarksAnalyticManagerImpl(get(), get()) }
    factory<OnAnalyticClickedListener> { OnAnalyticClickedListenerImpl(get()) }
}

/**
 * A section's feed screen.
 */
val sectionFeedModule = module {
    factory { SectionFeedAnalyticManager(get(), get(), get(), get()) }
    factory<PodcastQueuedDownloadUseCase> { PodcastQueuedDownloadUseCaseImpl(get()) }
    factory<SectionFeedView> {
        if (Utils.isTablet()) {
            SectionFeedViewTabletImpl(get(), get(), get(), get(), get())
        } else {
            SectionFeedViewImpl(get(), get(), get(), get(), get())
        }
    }
    factory<SectionFeedFragmentFactory> { SectionFeedFragmentFactoryImpl() }
    factory<SectionFeedFragmentVisibleScreenUseCase> { CommonSectionFeedFragmentVisibleScreenUseCaseImpl() }
}
