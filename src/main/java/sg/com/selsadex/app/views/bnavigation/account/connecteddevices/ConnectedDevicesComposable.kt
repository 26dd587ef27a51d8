/*
 * Draws the connected devices screen from the view model's LiveData. The list gets devices only
 * while the latest state is Success; Loading, failures and sign-out results pass it null, and
 * their dialogs come from ConnectedDeviceStateObserver instead. Back and sign-out taps go to
 * ConnectedDeviceViewInteraction, which forwards them to the view model.
 */
package sg.com.selsadex.app.views.bnavigation.account.connecteddevices

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.LiveData
import sg.com.selsadex.app.R
import sg.com.selsadex.app.views.bnavigation.account.connecteddevices.components.ConnectedDeviceList
import sg.com.selsadex.app.views.bnavigation.account.connecteddevices.view.ConnectedDevicesView
import sg.com.selsadex.theme.AppTheme

/** The connected devices screen: a bar with the back button over the list of signed-in devices. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConnectedDevicesComposable(
    liveData: LiveData<ConnectedDevicesView.State>,
    interaction: ConnectedDeviceViewInteraction,
) {
    // The state is null until the LiveData holds a value, and each value posted after that
    // recomposes the screen.
    val state by liveData.observeAsState()
    AppTheme {
        // The Scaffold's inner padding goes to the list as a modifier, so the list starts below
        // the top bar.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.connected_devices)) },
                    navigationIcon = {
                        IconButton(onClick = interaction::onBackClick) {
                            // The icon only draws the arrow; the tap is handled by the surrounding
                            // IconButton.
                            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    }
                )
            },
        ) { paddingValues ->
            ConnectedDeviceList(
                items = (state as? ConnectedDevicesView.State.Success)?.devices,
                modifier = Modifier.padding(paddingValues),
                onClickLogOutDevice = interaction::onLogoutDeviceClick,
            )
        }
    }
}
