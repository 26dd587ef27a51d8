/*
 * Observer of put-keyword responses that callers can cancel through dispose.
 */
package sg.com.selsadex.appbt.views.keywords.observers

import io.reactivex.Observer
import sg.com.selsadex.platformdata.models.network.PutKeywordResponse

interface KeywordsSaveResponseObserver : Observer<PutKeywordResponse> {
    fun dispose()
}
