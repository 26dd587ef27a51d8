/*
 * Observer of delete-keyword responses that lets callers cancel its subscription through dispose.
 */
package sg.com.selsadex.appbt.views.keywords.observers

import io.reactivex.Observer
import sg.com.selsadex.platformdata.models.network.DeleteKeywordResponse

interface KeywordsDeleteResponseObserver :
    Observer<DeleteKeywordResponse> {
    fun dispose()
}
