/*
 * Renders the connected-devices page inside the app theme, splitting one nullable list of device
 * entries by type into a current-device section and an other-devices section. ConnectedDeviceList
 * passes the same list to both sections and passes its logout callback only to the other-devices
 * rows, which return the clicked entry through it. Test tags mark each row, both section
 * containers and the lazy list.
 */
package sg.com.selsadex.app.views.bnavigation.account.connecteddevices.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.constraintlayout.compose.ConstraintLayout

import sg.com.selsadex.app.theme.conditional
import sg.com.selsadex.app.views.bnavigation.account.connecteddevices.BaseConnectedDevicesViewModel
import sg.com.selsadex.app.views.bnavigation.account.connecteddevices.view.ConnectedDevicesView
import sg.com.selsadex.theme.AppTheme

/**
 * Test tags that UI tests use to find a row, the current section, the other section and its
 * scrolling list.
 */
internal const val CONNECTED_DEVICE_ITEM_TAG = "connected_device_item_tag"
internal const val CONNECTED_DEVICE_CURRENT_LABEL_TAG =
    "connected_device_current_label_tag"
internal const val CONNECTED_DEVICE_OTHER_LABEL_TAG =
    "connected_device_other_label_tag"
internal const val CONNECTED_DEVICE_OTHER_LIST_TAG =
    "connected_device_other_list_tag"

@Composable
fun ConnectedDevicesScreen(
    viewModel: BaseConnectedDevicesViewModel,
    modifier: Modifier = Modifier
) {
    AppTheme {
        ConnectedDevicesView(
            modifier = modifier,
            viewModel = viewModel
        )
    }
}

@Composable
fun ConnectedDeviceList(
    items: List<ConnectedDevicesView.DeviceData>?,
    modifier: Modifier = Modifier,
    onClickLogOutDevice: (ConnectedDevicesView.DeviceData) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = AppTheme.colors.zaobao.backgroundPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The current section is drawn above the others, and both accept null, so a null list
        // leaves only the empty background column.
        ShowCurrentDevice(items)
        ShowOtherDevices(items, onClickLogOutDevice)
    }
}

@Composable
fun ItemContent(
    data: ConnectedDevicesView.DeviceData,
    isShowLogout: Boolean,
    onLogout: (() -> Unit)? = null,
) {
    // Remembered so the same interaction source is kept across recompositions of this row.
    val interactionSource = remember { MutableInteractionSource() }
    val indication = ripple()
    ConstraintLayout(
        Modifier
            .testTag(CONNECTED_DEVICE_ITEM_TAG)
            .fillMaxWidth()
            // The row is only clickable while the logout button is shown
            .conditional(isShowLogout) {
                // A null onLogout makes the click do nothing instead of failing.
                clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    onClick = { onLogout?.invoke() }
                )
            }
    ) {
        val (tvNameRef, logoutRef) = createRefs()
        ItemNameText(
            modifier = Modifier.constrainAs(tvNameRef) {
                start.linkTo(parent.start)
                // Linking the name's end to the button's start keeps long names from running under
                // the logout button.
                end.linkTo(logoutRef.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
            name = data.name
        )
        // Alpha 0 only hides the button; it keeps its place, so the name gets the same width
        // whether or not logout is shown.
        ItemLogoutButton(
            modifier = Modifier
                .constrainAs(logoutRef) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .alpha(if (isShowLogout) 1f else 0f),
            onClick = onLogout
        )
    }
    // Drawn after the ConstraintLayout, so every row, whether current or other, ends with a
    // divider.
    ItemDivider()
}

@Composable
fun ShowCurrentDevice(
    items: List<ConnectedDevicesView.DeviceData>?
) {
    // find keeps only the first CURRENT entry; with two CURRENT entries the second is never shown,
    // and with none the section is skipped.
    items?.find {
        it.type == ConnectedDevicesView.DeviceType.CURRENT
    }?.let {
        ItemContainer(
            modifier = Modifier.testTag(CONNECTED_DEVICE_CURRENT_LABEL_TAG),
            children = {
                CurrentDeviceContent(data = it)
            }
        )
    }
}

@Composable
fun ShowOtherDevices(
    items: List<ConnectedDevicesView.DeviceData>?,
    onClick: (ConnectedDevicesView.DeviceData) -> Unit,
) {
    items?.filter {
        it.type == ConnectedDevicesView.DeviceType.OTHERS
    }?.toList()?.takeIf(List<*>::isNotEmpty)?.let {
        ItemContainer(
            modifier = Modifier
                .testTag(CONNECTED_DEVICE_OTHER_LABEL_TAG),
            children = {
                LazyColumn(
                    modifier = Modifier.testTag(CONNECTED_DEVICE_OTHER_LIST_TAG)
                ) {
                    // Each of these rows always shows logout, and the lambda is remembered per
                    // device and callback, so it is rebuilt only when either changes.
                    items(it) { device ->
                        ItemContent(
                            data = device,
                            isShowLogout = true,
                            onLogout = remember(onClick, device) { { onClick(device) } }
                        )
                    }
                }
            },
        )
    }
}
