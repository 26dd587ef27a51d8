/*
 * Turns device-check callbacks from the login module into ConnectedDevicesView states on a
 * LiveData that the caller owns. A login response makes the view model reload. An error posts
 * Failed with a friendly message. A device list is tagged and posted as Success.
 */
package sg.com.selsadex.app.views.bnavigation.account.connecteddevices.authlisteners

import androidx.lifecycle.MutableLiveData
import sg.com.selsadex.app.domains.friendlyMessage
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.app.views.bnavigation.account.connecteddevices.ConnectedDevicesViewModel
import sg.com.selsadex.app.views.bnavigation.account.connecteddevices.view.ConnectedDevicesView
import sg.com.selsadex.loginmodule.callbacks.LoginCallback
import sg.com.selsadex.network.model.login.CheckDeviceData

class CheckDevicesCallback(
    private val checkDevicesViewModel:ConnectedDevicesViewModel,
    private val liveData:MutableLiveData<ConnectedDevicesView.State>
) : LoginCallback {

    /**
     * The response string is not read; it only triggers a fresh load through the view model.
     */
    override fun parseLoginResponse(response: String) {
        checkDevicesViewModel.load()
    }

    override fun checkDeviceError(error: Throwable) {
        liveData.setValue(ConnectedDevicesView.State.Failed(error.friendlyMessage()))
    }

    override fun checkDeviceSuccess(devices: List<CheckDeviceData>) {
        val data = mutableListOf<ConnectedDevicesView.DeviceData>()
        val currentDeviceId = Utils.getDeviceId()
        devices.forEach { item ->
            if(currentDeviceId == item.deviceId)
                data.add(ConnectedDevicesView.DeviceData(
                        name = item.deviceName, deviceId = item.deviceId, type = ConnectedDevicesView.DeviceType.CURRENT)
                )
            else
                data.add(ConnectedDevicesView.DeviceData(
                        name = item.deviceName, deviceId = item.deviceId, type = ConnectedDevicesView.DeviceType.OTHERS)
                )
        }
        if(data.size > 1) {
            // Current device is listed first
            data.sortByDescending { it.type == ConnectedDevicesView.DeviceType.CURRENT }
        }
        // An empty device list still posts Success, with an empty list.
        liveData.setValue(ConnectedDevicesView.State.Success(data))
    }
}
