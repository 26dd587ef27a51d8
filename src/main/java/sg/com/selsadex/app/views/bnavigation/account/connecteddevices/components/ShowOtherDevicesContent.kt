/*
 * Shows the section title above a full-size, test-tagged LazyColumn whose content is an
 * OtherDevicesListLambda in its list mode, so each device becomes one OtherDeviceItem row.
 */
package sg.com.selsadex.app.views.bnavigation.account.connecteddevices.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import sg.com.selsadex.app.R

class ShowOtherDevicesContent(
    private val devices : List<Any>,
    private val onItemClick : (data: Any) -> Unit
) {

    @Composable
    operator fun invoke() {
        ItemTypeText(stringResource(R.string.connected_other_devices_title))
        // remember keeps one content lambda until devices or onItemClick changes; a fresh
        // onItemClick instance on each recomposition rebuilds it.
        LazyColumn(modifier = Modifier.testTag("connected_device_other_list_tag").fillMaxSize(), content = remember(devices, onItemClick) { OtherDevicesListLambda(devices, onItemClick) })
    }
}
