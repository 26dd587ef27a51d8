/*
 * Shows a SettingItem's title as secondary-colored body text on the primary background, either
 * handed to BulletPointList or drawn as plain Text.
 */
package sg.com.selsadex.app.widgets.setting

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.theme.AppTheme

@Composable
fun SettingItemDescription(
    data: SettingItem,
    modifier: Modifier = Modifier,
    hasBullet: Boolean = false
) {

    // Built once so both branches use exactly the same text style.
    val textStyle = AppTheme.typography.body2.copy(
        color = AppTheme.colors.zaobao.textSecondary
    )
    // Both branches share the background and the 20.dp side padding, but only the bulleted branch
    // adds 10.dp of bottom padding.
    if (hasBullet) {
        BulletPointList(
            text = data.title,
            textStyle = textStyle,
            modifier = modifier
                .fillMaxWidth()
                .background(AppTheme.colors.zaobao.backgroundPrimary)
                .padding(start = 20.dp, end = 20.dp, bottom = 10.dp)
        )
    } else {
        Text(
            text = data.title,
            modifier = modifier
                .fillMaxWidth()
                .background(AppTheme.colors.zaobao.backgroundPrimary)
                .padding(start = 20.dp, end = 20.dp),
            style = textStyle
        )
    }


}
