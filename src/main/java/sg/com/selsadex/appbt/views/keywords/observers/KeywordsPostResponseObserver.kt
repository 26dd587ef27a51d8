/*
 * Observer of post-keyword responses that callers can cancel through dispose.
 */
package sg.com.selsadex.appbt.views.keywords.observers

import io.reactivex.Observer
import sg.com.selsadex.platformdata.models.network.PostKeywordResponse

interface KeywordsPostResponseObserver : Observer<PostKeywordResponse> {
    fun dispose()
}
