/*
 * Relays each connection state change to commonErrorHandler.networkHandle, together with the
 * activity given at construction.
 */
package sg.com.selsadex.app.views.bnavigation

import android.app.Activity
import androidx.lifecycle.Observer
import sg.com.selsadex.app.base.error.CommonErrorHandler
import sg.com.selsadex.app.data.interceptors.ConnectionState

class NetworkObserver(
    private val mainActivity: Activity,
    private val commonErrorHandler: CommonErrorHandler
) : Observer<ConnectionState> {

    override fun onChanged(it: ConnectionState) {
        commonErrorHandler.networkHandle(mainActivity, it)
    }
}
