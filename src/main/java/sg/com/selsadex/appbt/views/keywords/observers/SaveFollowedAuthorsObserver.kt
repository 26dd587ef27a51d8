/*
 * Reports the outcome of saving followed authors through the updateAuthorsSaveState callback
 * instead of holding state itself. As a SingleObserver it gets one of onSuccess or onError. Each
 * maps to AuthorsSaveState.Success or Error and then disposes the stored subscription.
 */
package sg.com.selsadex.appbt.views.keywords.observers

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import sg.com.selsadex.appbt.views.keywords.AuthorsSaveState
import sg.com.selsadex.platformdata.models.network.KeywordAuthorResponse

class SaveFollowedAuthorsObserver(
    private val updateAuthorsSaveState: (AuthorsSaveState) -> Unit
) : SingleObserver<KeywordAuthorResponse> {

    private var subscription: Disposable? = null

    fun dispose() {
        subscription?.dispose()
        subscription = null
    }

    override fun onSubscribe(d: Disposable) {
        subscription = d
    }

    override fun onSuccess(response: KeywordAuthorResponse) {
        // The response body is not inspected, and any success maps to the same state.
        updateAuthorsSaveState(AuthorsSaveState.Success)
        dispose()
    }

    override fun onError(e: Throwable) {
        updateAuthorsSaveState(AuthorsSaveState.Error(e))
        dispose()
    }
}
