/*
 * Maps logout results from the login module onto the shared ConnectedDevicesView state LiveData.
 * On success, the message is passed through unchanged; on failure, the error is turned into a
 * friendly message before DeviceLogoutFailed is posted.
 */
package sg.com.selsadex.app.views.bnavigation.account.connecteddevices.authlisteners

import androidx.lifecycle.MutableLiveData
import sg.com.selsadex.app.domains.friendlyMessage
import sg.com.selsadex.app.views.bnavigation.account.connecteddevices.view.ConnectedDevicesView
import sg.com.selsadex.loginmodule.callbacks.LogoutCallback

class DeviceLogoutCallback(
    private val liveData: MutableLiveData<ConnectedDevicesView.State>
) : LogoutCallback {

    override fun deviceLogoutSuccess(message: String) {
        liveData.setValue(ConnectedDevicesView.State.DeviceLogoutSuccess(message))
    }

    override fun deviceLogoutError(error: Throwable) {
        liveData.setValue(ConnectedDevicesView.State.DeviceLogoutFailed(error.friendlyMessage()))
    }
}
