package sg.com.selsadex.appbt.di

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
}
