package sg.com.selsadex.appbt.di

import android.view.View
import android.os.Handler
import android.os.Looper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import sg.com.selsadex.app.base.composeCardParser.TypeParser
import sg.com.selsadex.app.analytic.TaggingParam
import sg.com.selsadex.app.data.repository.ArticleRepository
import sg.com.selsadex.app.data.repository.ArticleRepositoryImpl
import sg.com.selsadex.app.data.repository.ZaobaoApiRepository
import sg.com.selsadex.app.data.repository.ZaobaoApiRepositoryImpl
import sg.com.selsadex.app.data.source.remote.ZaobaoApiService
import sg.com.selsadex.app.domains.ColumnSpanProviderImpl
import sg.com.selsadex.network.util.getBaseUrl
import sg.com.selsadex.platformdata.bookmarks.BookmarkDataStoreImpl
import sg.com.selsadex.platformdata.models.bookmark.BookmarkDataStore
import sg.com.selsadex.platformdata.models.network.Section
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
import sg.com.selsadex.appbt.views.feed.viewholders.viewholderfactory.BaseViewHolderFactory
import sg.com.selsadex.appbt.views.feed.viewholders.viewholderfactory.ViewHolderFactory
import sg.com.selsadex.appbt.views.feed.viewholders.viewholderfactory.ViewHolderTabletFactory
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
    factory { sg.com.selsadex.appbt.views.bnavigation.sectionfeed.usecases.DeduplicateUsecase() }
    factory<sg.com.selsadex.app.domains.usecases.ItemGroupUseCase> { groupCardSizeUseCaseProvider(this, it) }
    factory<sg.com.selsadex.appbt.domains.usecases.ItemGroupUseCase> { groupCardSizeUseCaseProvider(this, it) }
    factory { getFeedDataStoreImplFactory(it) }
    factory { getFeedVisibleVideoViewsHandlerFactory(it) }
    factory<View> { CardViewDefinition(this, it) as View }
    factory<BaseViewHolderFactory> { if (Utils.isTablet()) ViewHolderTabletFactory() else ViewHolderFactory() }
    factory { FeedAdsUseCase(get(), get(), get()) }
    factory<ArticleAnalyticManager> { ArticleAnalyticManagerImpl(get(), get()) }
    factory<BookmarksAnalyticManager> { BookmarksAnalyticManagerImpl(get(), get()) }
    factory<OnAnalyticClickedListener> { OnAnalyticClickedListenerImpl(get()) }

    // The app family's feed analytics (its AnalyticHelper and bookmarks analytics are appModule's).
    factory<sg.com.selsadex.bigbrother.articles.ArticleAnalyticManager> {
        sg.com.selsadex.app.views.bnavigation.sectionfeed.ArticleAnalyticManagerImpl(get())
    }
    factory<sg.com.selsadex.app.analytic.SectionFeedAnalyticManager> {
        sg.com.selsadex.app.views.bnavigation.sectionfeed.SectionFeedAnalyticManagerImpl(
            get(), get(), get(), sg.com.selsadex.app.domains.analytic.UniqueEventChecker(), Handler(Looper.getMainLooper())
        )
    }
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

    // The app family's section feed, which the SectionFeedFragment resolves with (type, feed, tagging); the
    // app form of those parameters is (section, type, feed, TaggingParam, analytic manager).
    viewModel { params ->
        val strings = params.values.filterIsInstance<String>()
        sg.com.selsadex.app.views.bnavigation.sectionfeed.SectionFeedViewModel(
            section = params.getOrNull<Section>() ?: Section(),
            isTablet = Utils.isTablet(),
            feedDataLoader = get(),
            bookmarksUseCase = get(),
            bookmarkDataStore = get(),
            analyticManager = params.getOrNull<sg.com.selsadex.app.analytic.SectionFeedAnalyticManager>() ?: get(),
            feedType = params.get(),
            sectionFeed = strings.firstOrNull().orEmpty(),
            taggingParam = params.getOrNull<TaggingParam>() ?: TaggingParam(strings.getOrNull(1).orEmpty()),
            onAnalyticClickedListener = get(),
            articleRepository = get(),
            zaobaoApiRepository = get(),
        )
    }
    single<BookmarkDataStore> { BookmarkDataStoreImpl() }
    // The app family's feed loader, through which its section feeds load.
    factory { sg.com.selsadex.app.domains.usecases.GetRegionUseCase(get()) }
    single<sg.com.selsadex.app.data.db.repo.feed.BaseFeedRepoImpl> {
        sg.com.selsadex.app.data.db.repo.feed.FeedRepoImpl(get(named("local")), get(named("remote")), get(), get())
    }
    factory { sg.com.selsadex.usecase.cards.CardResponseMasseuse(get(), get()) }
    factory { sg.com.selsadex.usecase.cards.CategoryResponseMasseuse(get(), get()) }
    factory { sg.com.selsadex.app.views.feed.FeedDataLoader(get(), get(), get(), get()) }
    factory<sg.com.selsadex.platformdata.analytics.OnAnalyticClickedListener> {
        sg.com.selsadex.app.domains.listeners.OnAnalyticClickedListenerImpl(get())
    }
    single<ArticleRepository> { ArticleRepositoryImpl(get()) }
    single<ZaobaoApiService> {
        bffRetrofit().create(ZaobaoApiService::class.java)
    }
    single<ZaobaoApiRepository> { ZaobaoApiRepositoryImpl(get()) }
}
