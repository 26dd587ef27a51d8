/*
 * Supplies a BookmarkErrorHandlerDialogImpl, constructed with no dependencies taken from the Koin
 * scope or parameters.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.views.bookmarks.dialog.BookmarkErrorHandlerDialogImpl

internal val bookmarkErrorHandlerProvider =
    { _: Scope, _: ParametersHolder ->
        BookmarkErrorHandlerDialogImpl()
    }
