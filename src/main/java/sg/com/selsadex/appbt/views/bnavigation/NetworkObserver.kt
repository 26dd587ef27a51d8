/*
 * Lets a LiveData subscription forward every ConnectionState delivered to onChanged, together with
 * the activity captured at construction, to commonErrorHandler.networkHandle. Its type matches the
 * observer that observeConnectionLiveData accepts.
 */
package sg.com.selsadex.appbt.views.bnavigation

import android.app.Activity
import androidx.lifecycle.Observer
import sg.com.selsadex.appbt.base.error.CommonErrorHandler
import sg.com.selsadex.app.data.interceptors.ConnectionState

class NetworkObserver(
    mainActivity: Activity,
    commonErrorHandler: CommonErrorHandler
) : Observer<ConnectionState> {

    private val activity = mainActivity
    private val commonErrorHandler = commonErrorHandler

    override fun onChanged(it: ConnectionState) {
        commonErrorHandler.networkHandle(activity, it)
    }
}
