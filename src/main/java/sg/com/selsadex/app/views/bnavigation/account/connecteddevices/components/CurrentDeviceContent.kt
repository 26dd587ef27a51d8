package sg.com.selsadex.app.views.bnavigation.account.connecteddevices.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import sg.com.selsadex.app.R
import sg.com.selsadex.app.views.bnavigation.account.connecteddevices.BaseConnectedDevicesViewModel
import sg.com.selsadex.app.views.bnavigation.account.connecteddevices.view.ConnectedDevicesView as DevicesView

/** This device's section: its title over the device, which has no sign-out button. */
@Composable
fun CurrentDeviceContent(data: DevicesView.DeviceData) {
    ItemTypeText(stringResource(R.string.connected_current_device_title))
    ItemContent(data = data, isShowLogout = false)
}

/** The device list of [viewModel], inside [modifier]. */
@Composable
fun ConnectedDevicesView(modifier: Modifier = Modifier, viewModel: BaseConnectedDevicesViewModel) {
    Box(modifier = modifier) {
        ConnectedDevicesContent(viewModel)(PaddingValues())
    }
}
