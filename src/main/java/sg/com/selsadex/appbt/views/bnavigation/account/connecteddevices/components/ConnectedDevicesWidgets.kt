/*
 * Provides Compose pieces for a connected-devices list: a column that stacks content from the
 * top-left, a dotted divider, and three h4 text labels that differ in weight, color and padding.
 * Callers pass modifiers to the container, logout and name labels; the type label builds its own.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.connecteddevices.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.theme.AppTheme
import sg.com.selsadex.appbt.widgets.DottedDivider

/**
 * The caller's modifier is passed to the Column unchanged, so any size or padding comes from the
 * caller.
 */
@Composable
fun ItemContainer(
    modifier: Modifier = Modifier,
    children: @Composable () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // children has no ColumnScope receiver, so it cannot use Column-only modifiers such as
        // weight.
        children()
    }
}

@Composable
fun ItemDivider() {
    // Inset by dimen2 at both ends; the dot gap and size keep their defaults
    DottedDivider(
        AppTheme.colors.dividerColor,
        AppTheme.dimens.dimen2,
        AppTheme.dimens.dimen1,
        insetStart = AppTheme.dimens.dimen2,
        insetEnd = AppTheme.dimens.dimen2
    )
}

/**
 * The end padding is chained after the caller's modifier, so it applies inside any padding or size
 * the caller already set.
 */
@Composable
fun ItemLogoutButton(modifier: Modifier) {
    Text(
        text = stringResource(R.string.connected_devices_logout),
        modifier = modifier
            .padding(end = AppTheme.dimens.connectedDevicePadding),
        color = AppTheme.colors.material.primary,
        style = MaterialTheme.typography.h4.copy(
            fontWeight = FontWeight.Bold
        )
    )
}

/**
 * The name gets start, top and bottom padding but no end padding.
 */
@Composable
fun ItemNameText(modifier: Modifier, name: String) {
    Text(
        text = name,
        modifier = modifier
            .padding(
                start = AppTheme.dimens.connectedDevicePadding,
                top = AppTheme.dimens.padding_normal,
                bottom = AppTheme.dimens.padding_normal
            ),
        color = AppTheme.colors.material.onSecondary,
        style = MaterialTheme.typography.h4.copy(
            fontWeight = FontWeight.Normal
        )
    )
}

/**
 * Takes no modifier, so it always fills the full width, with equal start and end padding, a medium
 * top inset and no bottom padding.
 */
@Composable
fun ItemTypeText(type: String) {
    Text(
        text = type,
        modifier = Modifier.fillMaxWidth()
            .padding(
                start = AppTheme.dimens.connectedDevicePadding,
                top = AppTheme.dimens.padding_medium,
                end = AppTheme.dimens.connectedDevicePadding
            ),
        color = AppTheme.colors.connectedDevicesLabelColor,
        style = MaterialTheme.typography.h4.copy(
            fontWeight = FontWeight.Normal
        )
    )
}
