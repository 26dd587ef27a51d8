/*
 * Koin definition that builds a bookmarks card parser, choosing a tablet or phone implementation
 * and resolving its collaborators from the given scope; it returns Any, so the caller casts the
 * result.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.data.db.repo.bookmarks.BookmarkDao
import sg.com.selsadex.usecase.cards.BaseCardDataMaker
import sg.com.selsadex.appbt.domains.BookmarksCardParserZB
import sg.com.selsadex.appbt.domains.ZBItemGroupCardParseTabletImpl
import sg.com.selsadex.appbt.domains.usecases.ItemGroupUseCase
import sg.com.selsadex.appbt.utils.Utils

internal object ProductModuleCardParserFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // The device type is checked on every invocation, and only the tablet parser needs
        // ItemGroupUseCase, so that dependency is resolved only on tablets.
        return if (Utils.isTablet()) {
            ZBItemGroupCardParseTabletImpl(
                scope.get<BookmarkDao>(),
                scope.get<BaseCardDataMaker>(),
                scope.get<ItemGroupUseCase>()
            )

        } else {
            BookmarksCardParserZB(
                scope.get<BookmarkDao>(),
                scope.get<BaseCardDataMaker>()
            )
        }
    }
}
