/*
 * Builds a new BookmarksDialogFactory for Koin, reading nothing from the scope or the parameters
 * it is handed.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.views.bookmarks.dialog.BookmarksDialogFactory

internal class BookmarksDialogFactoryDefinition : Function2<Scope, ParametersHolder, BookmarksDialogFactory> {
    companion object {
        /**
         * One shared instance; the class has no fields, so every use of it behaves the same.
         */
        val instance = BookmarksDialogFactoryDefinition()
    }

    override fun invoke(p1: Scope, p2: ParametersHolder): BookmarksDialogFactory {
        return BookmarksDialogFactory()
    }
}
