/*
 * Renders the connected-device list: it collects the view model's connectedDeviceList as Compose
 * state, applies the given padding to the list, and routes each row's disconnect action back to
 * disconnectDevice on the view model.
 */
package sg.com.selsadex.app.views.bnavigation.account.connecteddevices.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import sg.com.selsadex.app.views.bnavigation.account.connecteddevices.BaseConnectedDevicesViewModel

class ConnectedDevicesContent(
    private val viewModel: BaseConnectedDevicesViewModel,
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        val modifier = Modifier.padding(paddingValues)
        // Each new emission recomposes this call with the latest items.
        val connectedDevicesItems by viewModel.connectedDeviceList.collectAsState()

        ConnectedDeviceList(
            items = connectedDevicesItems,
            modifier = modifier,
        ) { device -> viewModel.disconnectDevice(device) }
    }
}
