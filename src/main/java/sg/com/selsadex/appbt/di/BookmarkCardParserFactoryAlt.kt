/*
 * Provides a Koin scope factory that picks a bookmark card parser by device type. Both parsers
 * take the bookmark DAO and card data maker from the scope; tablets also get an ItemGroupUseCase.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.data.db.repo.bookmarks.BookmarkDao
import sg.com.selsadex.appbt.domains.BTItemGroupCardParseTabletImpl
import sg.com.selsadex.usecase.cards.BaseCardDataMaker
import sg.com.selsadex.appbt.domains.BookmarksCardParserBT
import sg.com.selsadex.appbt.domains.usecases.ItemGroupUseCase
import sg.com.selsadex.appbt.utils.Utils

/**
 * Returns Any, so a caller must cast the result to whichever parser the tablet check selected.
 */
fun Scope.getBookmarkCardParseForBTFactoryAlt(
    params: ParametersHolder
): Any {
    return if (Utils.isTablet()) {
        BTItemGroupCardParseTabletImpl(get<BookmarkDao>(), get<BaseCardDataMaker>(), get<ItemGroupUseCase>())
    } else {
        BookmarksCardParserBT(get<BookmarkDao>(), get<BaseCardDataMaker>())
    }
}
