/*
 * Reports one Single master-zip request for a given CoverData and request code as CoverAction
 * values. It posts MasterZipResponseInProcess on subscribe, MasterZipResponseSuccessful with the
 * first entry's masterZip, or MasterZipResponseFailed with an exception mapped from the error
 * message. A failure also sets isDialogShowing to true before the action is posted.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.cover.rxobservers

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import sg.com.selsadex.app.domains.JwtInvalidException
import sg.com.selsadex.app.domains.NonSubscriberException
import sg.com.selsadex.app.domains.SingleLiveEvent
import sg.com.selsadex.app.views.bnavigation.epaper.cover.views.CoverAction
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.network.model.MasterZipResponse
import sg.com.selsadex.dalvovik.models.CoverData

@StabilityInferred(parameters = 0)
class MasterZipResponseObserver constructor(
    private val liveData: MutableLiveData<CoverAction>,
    private val isDialogShowing: SingleLiveEvent<Boolean>,
    loginManager: LoginManager,
    private val data: CoverData,
    private val requestCode: Int
) : SingleObserver<MasterZipResponse> {

    private var disposable: Disposable? = null

    override fun onSuccess(t: MasterZipResponse) {
        // Only the first entry is read. Null data, an empty list or a null masterZip passes null on.
        val masterZip = t.data?.firstOrNull()?.masterZip
        // The constructor's data and requestCode go back unchanged so the receiver can match the
        // result to its request.
        val action = CoverAction.MasterZipResponseSuccessful(data, masterZip, requestCode)
        liveData.value = action
        dispose()
    }

    fun dispose() {
        disposable?.dispose()
        disposable = null
    }

    fun isRunning(): Boolean {
        return disposable != null
    }

    override fun onError(ex: Throwable) {
        // The message text decides the type. For example, "HTTP 401" gives JwtInvalidException and
        // "HTTP 403 Forbidden" gives NonSubscriberException. The 401 check comes first, so a
        // message containing both codes maps to JwtInvalidException. A null message or any other
        // text keeps the original throwable.
        var exception: Throwable = ex
        ex.message?.let {
            if (it.contains("401")) {
                exception = JwtInvalidException()
            } else if (it.contains("403")) {
                exception = NonSubscriberException()
            }
        }

        // The dialog flag is set before the failure action is posted.
        isDialogShowing.value = true
        val action = CoverAction.MasterZipResponseFailed(exception)
        liveData.value = action
        dispose()
    }

    override fun onSubscribe(d: Disposable) {
        this.disposable = d
        val action = CoverAction.MasterZipResponseInProcess()
        liveData.value = action
    }
}
