package sg.com.selsadex.app.views.bnavigation.account.connecteddevices

import sg.com.selsadex.app.views.bnavigation.account.connecteddevices.view.ConnectedDevicesView

/** What the connected devices screen's controls do: they hand each tap to [viewModel]. */
class ConnectedDeviceViewInteraction(private val viewModel: BaseConnectedDevicesViewModel) {
    fun onBackClick() = viewModel.backClickListener()

    fun onLogoutDeviceClick(device: ConnectedDevicesView.DeviceData) = viewModel.kickDevice(device)
}
