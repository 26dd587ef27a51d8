/*
 * Draws one settings row: an optional icon, a title that takes the free width, and a themed
 * switch, with a divider under the row unless it is the last item. SettingItemWithToggle reads
 * everything it shows from a SettingItem and sends switch changes to the caller through
 * onCheckedChanged. It keeps no state of its own, so the switch shows data.isChecked until the
 * caller supplies an updated item. SettingCustomSwitch holds the colour styling, and
 * SettingLineDivider draws the line. The preview functions render the row checked and unchecked
 * inside AppTheme.
 */
package sg.com.selsadex.app.widgets.setting

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.platform.android.commonutil.screen.PhonePreviews
import sg.com.selsadex.theme.AppTheme

/**
 * Setting Item with Toggle button
 *
 * @param data : which contain the item details like title, icon, isChecked, isLast
 * @param modifier : (optional): to apply modifiers on main column.
 * @param onCheckedChanged: callback to change the isChecked value of switch and selection flag.
 * */
@Composable
fun SettingItemWithToggle(
    data: SettingItem,
    modifier: Modifier = Modifier,
    onCheckedChanged: (Boolean) -> Unit = { },
) {
    // Icon width plus the 20dp spacer below, so the divider starts under the title and not under
    // the icon; an iconResourceId of 0 means no icon is drawn, so the divider then starts at the
    // row's padded edge.
    val lineTopStartPadding = if (data.iconResourceId == 0) 0.dp
    else (AppTheme.dimens.settingSmallIcon + 20.dp)
    // The 20dp side padding here is outside both the row and the divider, so both are inset
    // equally from the screen edges.
    Box(
        modifier = modifier
            .background(color = AppTheme.colors.getBackgroundPrimaryColor())
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A resource id of 0 skips both the image and its spacer, which keeps the no-icon case
            // in line with the 0dp divider offset above.
            if (data.iconResourceId != 0) {
                Image(
                    modifier = Modifier
                        .size(
                            size = AppTheme.dimens.settingSmallIcon
                        ),
                    contentScale = ContentScale.Fit,
                    painter = painterResource(data.iconResourceId),
                    contentDescription = null,
                )
                Spacer(
                    modifier = Modifier
                        .width(20.dp)
                )
            }
            // Weight 1 gives the title all width left after the icon and switch, which pushes the
            // switch to the row's end.
            Text(
                text = data.title,
                modifier = Modifier
                    .weight(1F),
                color = AppTheme.colors.getTextPrimaryColor(),
                style = AppTheme.typography.body2,
            )
            // The switch only forwards the new value; it changes on screen only after
            // recomposition with an updated data.isChecked.
            SettingCustomSwitch(
                data.isChecked,
                { onCheckedChanged(it) },
                Modifier
            )
        }
        // The divider is aligned to the bottom-start of the Box, and its 12dp top padding counts
        // toward its measured height, so the Box is at least that tall.
        if (data.isLast.not()) {
            SettingLineDivider(
                modifier = Modifier
                    .padding(start = lineTopStartPadding, top = 12.dp, end = 0.dp)
                    .align(Alignment.BottomStart)
                    .fillMaxWidth()
            )
        } else {
            // The last item gets an empty box of the divider's thickness instead of a visible
            // line.
            Box(
                modifier = Modifier
                    .height(AppTheme.dimens.dimen1)
                    .width(AppTheme.dimens.dimen1)
                    .align(Alignment.BottomStart)
            )
        }
    }
}

/**
 * Switch styled with the app's control colors.
 */
@Composable
fun SettingCustomSwitch(
    checked: Boolean,
    onCheckedChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The unchecked border reuses the unchecked thumb colour.
    Switch(
        checked = checked,
        onCheckedChange = { onCheckedChanged(it) },
        modifier = modifier,
        colors = SwitchDefaults.colors(
            checkedThumbColor = AppTheme.colors.zaobao.controlOnDark,
            checkedTrackColor = AppTheme.colors.zaobao.controlBrandPrimary,
            uncheckedThumbColor = AppTheme.colors.zaobao.controlPrimary,
            uncheckedTrackColor = AppTheme.colors.zaobao.controlUnselected,
            uncheckedBorderColor = AppTheme.colors.zaobao.controlPrimary
        )
    )
}

/**
 * Items built with only a title and isChecked, shown in AppTheme so the theme values resolve.
 */
@PhonePreviews
@Composable
fun PreviewSettingItemWithToggleChecked() {
    AppTheme {
        SettingItemWithToggle(
            data = SettingItem(title = "Notifications", isChecked = true)
        )
    }
}

/**
 * Same checked state as the first preview, with a different title.
 */
@PhonePreviews
@Composable
fun PreviewSettingItemWithToggleCheckedForVideoAutoplay() {
    AppTheme {
        SettingItemWithToggle(
            data = SettingItem(title = "Video autoplay", isChecked = true)
        )
    }
}

@PhonePreviews
@Composable
fun PreviewSettingItemWithToggleUnchecked() {
    AppTheme {
        SettingItemWithToggle(
            data = SettingItem(title = "Notifications", isChecked = false)
        )
    }
}
