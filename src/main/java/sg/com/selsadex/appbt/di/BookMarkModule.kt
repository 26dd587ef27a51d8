package sg.com.selsadex.appbt.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import sg.com.selsadex.appbt.views.bookmarks.BookmarksUseCase
import sg.com.selsadex.appbt.views.bookmarks.dialog.BookmarkErrorHandler
import sg.com.selsadex.appbt.views.bookmarks.model.BookmarkDataStore
import sg.com.selsadex.appbt.views.bookmarks.model.BookmarkDataStoreImpl

/** The bookmarks tab. */
val bookMarkModule = module {
    single { BookmarksUseCase(get(), get()) }
    single<BookmarkDataStore> { BookmarkDataStoreImpl() }
    factory<BookmarkErrorHandler> { bookmarkErrorHandlerProvider(this, it) }
    factory { BookmarksDialogFactoryDefinition.instance(this, it) }

    // The app family's bookmarks, which its feeds and section feeds add and remove through.
    factory { sg.com.selsadex.usecase.bookmark.BookmarkItemToFeedDataUseCase(get()) }
    factory { sg.com.selsadex.usecase.bookmark.CreateBookmarkItemUseCase() }
    single<sg.com.selsadex.app.data.db.repo.bookmarks.BaseBookmarkDaoImpl> {
        sg.com.selsadex.app.data.db.repo.bookmarks.BookmarkDaoImpl(get(), get(), get())
    } bind sg.com.selsadex.platformdata.bookmarks.BaseBookmarkDaoContract::class
    single { sg.com.selsadex.app.views.bookmarks.BookmarksUseCase(get(), get()) }
    // The app family's bookmarks screen (MainActivity's navigation_bookmarks).
    // The app family's bookmark errors (its bookmarks screen and article page): limit, sign-in prompt, toast.
    factory<sg.com.selsadex.platformdata.bookmarks.BookmarkErrorHandler> { sg.com.selsadex.app.views.bookmarks.dialog.BookmarkErrorHandlerDialogImpl() }
    factory<sg.com.selsadex.usecase.bookmark.CanBookmarkUseCase> { sg.com.selsadex.usecase.bookmark.CanBookmarkUseCaseImpl() }
    viewModel { sg.com.selsadex.bookmark.BookmarksViewModel(get(), get(), get(), get(), get()) }
}
