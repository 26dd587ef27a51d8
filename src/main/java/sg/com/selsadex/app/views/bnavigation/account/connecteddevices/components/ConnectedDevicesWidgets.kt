/*
 * Small Compose pieces for the connected devices list: a Column that stacks whatever children it
 * is given, plus a section header, a device name, a divider and an alert-style logout button. The
 * text, divider and button pieces share a 20dp horizontal inset so their edges line up.
 */
package sg.com.selsadex.app.views.bnavigation.account.connecteddevices.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import sg.com.selsadex.app.R
import sg.com.selsadex.app.views.compose.ZbButton
import sg.com.selsadex.theme.AppTheme

@Composable
fun ItemContainer(modifier: Modifier = Modifier, children:@Composable () -> Unit){
    Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
    ) {
        children()
    }
}

@Composable
fun ItemDivider() {
    // The 20dp inset on both sides keeps the divider within the same edges as the header text and
    // the logout button.
    HorizontalDivider(
            modifier = Modifier.padding(start = 20.dp, end = 20.dp),
            thickness = 1.dp,
            color = AppTheme.colors.zaobao.dividerPrimary
    )
}

@Composable
fun ItemTypeText(type: String){
    Text(text = type,
            modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 8.dp),
            style = AppTheme.typography.subHeader2.copy(
                    color = AppTheme.colors.zaobao.textEmphasis
            ))
}

@Composable
fun ItemNameText(name:String, modifier: Modifier = Modifier){
    // Padding is chained after the caller's modifier, so a width or weight passed in applies
    // outside the 20dp start and 12dp vertical padding.
    Text(text = name,
            modifier = modifier.padding(start = 20.dp, top = 12.dp, bottom = 12.dp),
            style = AppTheme.typography.body2.copy(
                    color = AppTheme.colors.zaobao.textPrimary
            ))
}

@Composable
fun ItemLogoutButton(modifier: Modifier = Modifier, onClick: (() -> Unit)? = null) {
    ZbButton(
            modifier = modifier.padding(end = 20.dp),
            size = ZbButton.Size.MEDIUM,
            hierarchy = ZbButton.Hierarchy.ALERT,
            text = stringResource(R.string.connected_devices_logout),
            onClick = { onClick?.invoke() },
    )
}
