/*
 * Koin scope factory that builds a SectionFeedResponseMasseuse: the tablet implementation on
 * tablets, the base class otherwise. The DAO and ItemGroupUseCase come from the
 * sg.com.selsadex.app packages, not appbt.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.app.data.db.repo.bookmarks.BookmarkDao
import sg.com.selsadex.usecase.cards.BaseCardDataMaker
import sg.com.selsadex.usecase.cards.SectionFeedResponseMasseuse
import sg.com.selsadex.app.domains.SectionFeedResponseMasseuseTabletImpl
import sg.com.selsadex.app.domains.usecases.ItemGroupUseCase
import sg.com.selsadex.appbt.utils.Utils

fun Scope.getSectionFeedResponseMasseuse(
    params: ParametersHolder
): SectionFeedResponseMasseuse {
    // Unlike the bookmark parser factories, this returns the shared SectionFeedResponseMasseuse
    // type, so callers need no cast.
    return if (Utils.isTablet()) {
        // Resolved in this order: card data maker, bookmark dao, item group use case
        val maker = get<BaseCardDataMaker>()
        val dao = get<BookmarkDao>()
        val itemGroupUseCase = get<ItemGroupUseCase>()
        // Arguments go in as dao then maker, the reverse of the lookup order. The last untyped
        // get() takes its type from the constructor's fourth parameter.
        SectionFeedResponseMasseuseTabletImpl(
            dao,
            maker,
            itemGroupUseCase,
            get()
        )
    } else {
        // The phone branch resolves the same maker and DAO but no ItemGroupUseCase.
        val maker = get<BaseCardDataMaker>()
        val dao = get<BookmarkDao>()
        // The final get() infers its type from this constructor's third parameter.
        SectionFeedResponseMasseuse(
            dao,
            maker,
            get()
        )
    }
}
