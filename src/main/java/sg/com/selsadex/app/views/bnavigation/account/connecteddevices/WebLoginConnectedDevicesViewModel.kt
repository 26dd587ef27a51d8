/*
 * Lists OAuth sessions and ends remote ones using coroutines in viewModelScope. Each result is
 * turned into a ConnectedDevicesView.State and written to liveData. load() runs once at
 * construction and can be called again. kickDevice() reports a success or failure state carrying
 * the message from the response. Device rows are built by makeViewData, which marks and moves the
 * current device.
 */
package sg.com.selsadex.app.views.bnavigation.account.connecteddevices

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sg.com.selsadex.app.domains.friendlyMessage
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.app.views.bnavigation.account.connecteddevices.view.ConnectedDevicesView
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.callbacks.OAuthLogoutResponse
import sg.com.selsadex.loginmodule.exceptions.CheckDevicesException
import sg.com.selsadex.network.model.login.OAuthCheckDeviceData

class WebLoginConnectedDevicesViewModel(
    private val loginManager: LoginManager,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseConnectedDevicesViewModel() {
    init {
        load()
    }

    override fun kickDevice(device: ConnectedDevicesView.DeviceData) {
        super.kickDevice(device)
        viewModelScope.launch {
            // Only the logout call runs on ioDispatcher. The liveData assignment happens back on
            // viewModelScope's Main dispatcher, where LiveData.setValue must run.
            liveData.value = when(val response = withContext(ioDispatcher) {
                loginManager.logoutRemoteUser(
                    device.deviceId,
                    device.sessionId
                )
            }) {
                is OAuthLogoutResponse.Success -> {
                    ConnectedDevicesView.State.DeviceLogoutSuccess(response.logoutResponse.message)
                }
                is OAuthLogoutResponse.Failure -> {
                    ConnectedDevicesView.State.DeviceLogoutFailed(response.message)
                }
            }
        }
    }

    override fun load() {
        super.load()
        viewModelScope.launch {
            liveData.value = try {

                // No dispatcher switch here, so getOAuthConnectedDevices is called from
                // viewModelScope's own context.
                val devices = makeViewData(loginManager.getOAuthConnectedDevices())
                ConnectedDevicesView.State.Success(devices)
            } catch (e: CheckDevicesException) {
                ConnectedDevicesView.State.Failed(e.friendlyMessage())
            }
        }
    }

    // Maps the devices to view data, placing the current device first
    private fun makeViewData(
        devices: List<OAuthCheckDeviceData>
    ): List<ConnectedDevicesView.DeviceData> {
        val deviceId = Utils.getDeviceId()
        val viewData =
            devices
                .map {
                    // The device whose id matches Utils.getDeviceId() is tagged CURRENT; every
                    // other device is tagged OTHERS.
                    if (deviceId == it.deviceId) {
                        ConnectedDevicesView.DeviceData(
                            it.deviceName,
                            it.deviceId,
                            type = ConnectedDevicesView.DeviceType.CURRENT,
                            sessionId = it.sessionId
                        )
                    } else {
                        ConnectedDevicesView.DeviceData(
                            it.deviceName,
                            it.deviceId,
                            type = ConnectedDevicesView.DeviceType.OTHERS,
                            sessionId = it.sessionId
                        )
                    }
                }.toMutableList()
        // The sort key is a Boolean and true sorts above false, so the CURRENT row moves to the
        // front. Because the sort is stable, the other rows keep their order, e.g. [A, B(current),
        // C] becomes [B, A, C]. Lists of zero or one item skip the sort.
        if (viewData.size > 1) {
            viewData.sortByDescending { it.type == ConnectedDevicesView.DeviceType.CURRENT }
        }
        return viewData
    }
}
