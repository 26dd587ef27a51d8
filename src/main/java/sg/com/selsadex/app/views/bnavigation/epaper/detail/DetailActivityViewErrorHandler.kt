/*
 * Turns a search-related Throwable into a localized message and shows it as a toast; the two known
 * PDF search errors get their own strings, and any other throwable falls back to a generic search
 * error.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail

import android.content.Context
import sg.com.selsadex.app.R
import sg.com.selsadex.app.utils.showToast
import sg.com.selsadex.app.views.bnavigation.epaper.detail.errors.PdfSearchLengthError
import sg.com.selsadex.app.views.bnavigation.epaper.detail.errors.PdfSearchNoResultsError

class DetailActivityViewErrorHandler {

    fun handle(context: Context, ex: Throwable) {
        val error = when (ex) {
            is PdfSearchNoResultsError -> context.getString(R.string.error_no_search_results)
            is PdfSearchLengthError -> context.getString(R.string.search_error_length)
            else -> context.getString(R.string.error_unknown_search_error)
        }

        context.showToast(error, false)
    }

    /**
     * The class has no fields, so this has nothing to release.
     */
    fun dispose() {
    }
}
