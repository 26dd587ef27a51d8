package sg.com.selsadex.appbt.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import sg.com.selsadex.appbt.data.db.BTAppDatabase
import sg.com.selsadex.appbt.data.db.repo.bookmarks.BaseBookmarkDaoImpl
import sg.com.selsadex.appbt.data.db.repo.bookmarks.BookmarkDao
import sg.com.selsadex.appbt.data.db.repo.bookmarks.BookmarkDaoImpl
import sg.com.selsadex.appbt.data.db.repo.feed.BaseFeedRepoImpl
import sg.com.selsadex.appbt.data.db.repo.keyword.KeywordRepo
import sg.com.selsadex.appbt.data.db.repo.keyword.KeywordRepoImpl
import sg.com.selsadex.appbt.data.db.repo.refresh.RefreshTimeRepo
import sg.com.selsadex.appbt.data.db.repo.refresh.RefreshTimeRepoImpl
import sg.com.selsadex.appbt.data.db.repo.search.SearchDao
import sg.com.selsadex.appbt.data.db.repo.search.SearchRepo
import sg.com.selsadex.appbt.data.db.repo.search.SearchRepoImpl
import sg.com.selsadex.appbt.data.db.repo.section.MediaPlayListingSectionsRepo
import sg.com.selsadex.appbt.data.db.repo.section.SectionRepo
import sg.com.selsadex.appbt.domains.CardResponseMasseuse
import sg.com.selsadex.appbt.views.bookmarks.BookmarksModelMapper
import sg.com.selsadex.appbt.views.keywords.data.FollowAuthorsDataStore
import sg.com.selsadex.appbt.views.keywords.data.FollowAuthorsDataStoreImpl
import sg.com.selsadex.appbt.views.keywords.data.KeywordDataStore
import sg.com.selsadex.appbt.views.keywords.data.KeywordDataStoreImpl
import sg.com.selsadex.network.publications.PublicationsApiInterface
import sg.com.selsadex.platformdata.models.network.CardItem

/**
 * The repositories and their stores: local and remote publication APIs, the app's Room database.
 */
val repoModule = module {
    single<BaseFeedRepoImpl> { feedRepoProvider(this, it) }
    single<SectionRepo> { sectionRepoProvider(this, it) }
    single<MediaPlayListingSectionsRepo> { mediaPlayListingSectionsRepoProvider(this, it) }
    single<SearchDao> { SearchDaoFactory(this, it) }
    single<BookmarkDao> { get<BTAppDatabase>().bookMarksDao() }
    // The app family's database and its bookmarks, which the feed's parsers read.
    single { sg.com.selsadex.app.data.db.BTAppDatabase.getBTAppDatabase(androidContext()) }
    single<sg.com.selsadex.app.data.db.repo.bookmarks.BookmarkDao> {
        get<sg.com.selsadex.app.data.db.BTAppDatabase>().bookMarksDao()
    }
    single { BookmarksModelMapper(get<com.squareup.moshi.Moshi>().adapter(CardItem::class.java), get()) }
    single<BaseBookmarkDaoImpl> { BookmarkDaoImpl(get(), get()) }
    single<KeywordDataStore> { KeywordDataStoreImpl() }
    single<FollowAuthorsDataStore> { FollowAuthorsDataStoreImpl() }
    single<KeywordRepo> {
        KeywordRepoImpl(
            get<PublicationsApiInterface>(named("local")),
            get<PublicationsApiInterface>(named("remote")),
            get(),
            get(),
            get(),
            get<CardResponseMasseuse>(named("withBookmark"))
        )
    }
    single<SearchRepo> {
        SearchRepoImpl(
            get<PublicationsApiInterface>(named("remote")),
            get<PublicationsApiInterface>(named("local")),
            get(),
            get<CardResponseMasseuse>(named("withBookmark")),
            get()
        )
    }
    // The app family's search: results and categories from the content API, history in its own database.
    single<sg.com.selsadex.app.data.db.repo.search.SearchRepo> {
        sg.com.selsadex.app.data.db.repo.search.SearchRepoImpl(
            get(),
            get<PublicationsApiInterface>(named("remote")),
            get<PublicationsApiInterface>(named("local")),
            get<sg.com.selsadex.app.data.db.BTAppDatabase>().searchDao(),
            get(),
            get()
        )
    }
    single<RefreshTimeRepo> { RefreshTimeRepoImpl(get()) }
}
