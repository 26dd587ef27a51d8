/*
 * Specialises the view factory as a singleton object that picks a tablet or phone search result
 * view and fixes the speech locale.
 */
package sg.com.selsadex.appbt.di.factory

import android.content.Context
import java.util.Locale
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.appbt.views.bookmarks.dialog.BookmarkErrorHandler
import sg.com.selsadex.appbt.views.search.searchresult.SearchResultView
import sg.com.selsadex.app.views.search.searchresult.SearchResultsViewImpl
import sg.com.selsadex.app.views.search.searchresult.SearchResultsViewTabletImpl
import sg.com.selsadex.texttospeech.TextToSpeech

object ViewImplFactory: BaseViewImplFactory() {

    override fun newSearchResultView(
        bookmarkErrorHandler: BookmarkErrorHandler
    ): SearchResultView {
        // Checked on every call rather than cached, so each new view follows the current
        // Utils.isTablet() result.
        return if (Utils.isTablet()) {
            SearchResultsViewTabletImpl(bookmarkErrorHandler)
        } else {
            SearchResultsViewImpl(bookmarkErrorHandler)
        }
    }

    override fun newTextToSpeech(context: Context): TextToSpeech {
        // Passes Locale.CHINESE, unlike the base factory's context-only constructor.
        return TextToSpeech(context, Locale.CHINESE)
    }
}
