/*
 * Turns a search failure into a short toast message.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.detail

import android.content.Context
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.utils.showToast
import sg.com.selsadex.appbt.views.bnavigation.epaper.detail.errors.PdfSearchLengthError
import sg.com.selsadex.appbt.views.bnavigation.epaper.detail.errors.PdfSearchNoResultsError

class DetailActivityViewErrorHandler {
    fun handle(context: Context, ex: Throwable) {

        // Only the two known search error types get their own text; any other throwable falls back
        // to the generic unknown search error string.
        val message =
            when (ex) {
                is PdfSearchNoResultsError -> {
                    context.getString(R.string.error_no_search_results)
                }
                is PdfSearchLengthError -> {
                    context.getString(R.string.search_error_length)
                }
                else -> {
                    context.getString(R.string.error_unknown_search_error)
                }
            }

        context.showToast(message, false)
    }

    /**
     * Holds nothing to release, so dispose does no work.
     */
    fun dispose() {

    }
}
