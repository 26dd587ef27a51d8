/*
 * Observer of keyword search responses that callers can cancel through dispose.
 */
package sg.com.selsadex.appbt.views.keywords.observers

import io.reactivex.Observer
import sg.com.selsadex.platformdata.models.network.KeywordSearchResponse

interface KeywordsSearchObserver : Observer<KeywordSearchResponse> {
    fun dispose()
}
