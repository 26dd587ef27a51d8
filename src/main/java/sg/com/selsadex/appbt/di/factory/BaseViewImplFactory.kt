/*
 * Gives overridable construction of the search result view and the text-to-speech engine, so a
 * subclass can swap implementations while callers keep the base types.
 */
package sg.com.selsadex.appbt.di.factory

import android.content.Context
import sg.com.selsadex.appbt.views.bookmarks.dialog.BookmarkErrorHandler
import sg.com.selsadex.appbt.views.search.searchresult.SearchResultView
import sg.com.selsadex.app.views.search.searchresult.SearchResultsViewImpl
import sg.com.selsadex.texttospeech.TextToSpeech

abstract class BaseViewImplFactory {

    open fun newSearchResultView(
        bookmarkErrorHandler: BookmarkErrorHandler
    ): SearchResultView {
        return SearchResultsViewImpl(bookmarkErrorHandler)
    }

    /**
     * Default engine uses the context-only constructor, with no locale given.
     */
    open fun newTextToSpeech(context: Context): TextToSpeech {
        return TextToSpeech(context)
    }
}
