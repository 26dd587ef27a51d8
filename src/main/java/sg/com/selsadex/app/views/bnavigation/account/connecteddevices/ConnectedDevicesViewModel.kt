/*
 * Runs the connected-device list and remote logout through LoginManager's callback interface, not
 * through coroutines. The two callbacks write their results into the liveData inherited from the
 * base class. They are added to LoginManager when the view model is built and removed in
 * onCleared.
 */
package sg.com.selsadex.app.views.bnavigation.account.connecteddevices

import sg.com.selsadex.app.views.bnavigation.account.connecteddevices.authlisteners.CheckDevicesCallback
import sg.com.selsadex.app.views.bnavigation.account.connecteddevices.authlisteners.DeviceLogoutCallback
import sg.com.selsadex.app.views.bnavigation.account.connecteddevices.view.ConnectedDevicesView
import sg.com.selsadex.loginmodule.LoginManager

class ConnectedDevicesViewModel(
    private val loginManager: LoginManager
) : BaseConnectedDevicesViewModel() {

    /**
     * Unlike the logout callback, this one also receives the view model itself, not only liveData.
     */
    private val checkDevicesCallback = CheckDevicesCallback(this, liveData)
    private val deviceLogoutCallback = DeviceLogoutCallback(liveData)

    init {
        loginManager.add(checkDevicesCallback)
        loginManager.add(deviceLogoutCallback)
        // The first load starts only after both callbacks are added, so its result has somewhere
        // to go.
        load()
    }

    override fun kickDevice(device: ConnectedDevicesView.DeviceData) {
        super.kickDevice(device)
        // The logout request passes the device id and name; its result arrives through
        // deviceLogoutCallback.
        loginManager.logoutDevice(device.deviceId, device.name)
    }

    override fun load() {
        super.load()
        loginManager.getConnectedDevices()
    }

    override fun onCleared() {
        super.onCleared()
        // Removing both callbacks stops LoginManager from writing into this cleared view model's
        // liveData.
        loginManager.remove(checkDevicesCallback)
        loginManager.remove(deviceLogoutCallback)
    }
}
