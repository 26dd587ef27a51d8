/*
 * Draws a full-width horizontal rule whose colour, height and side sizes come from AppTheme, and
 * provides a phone preview of it.
 */
package sg.com.selsadex.app.widgets.setting

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sg.com.selsadex.platform.android.commonutil.screen.PhonePreviews
import sg.com.selsadex.theme.AppTheme

/**
 * Preview entry that renders the divider with the default Modifier.
 */
@PhonePreviews
@Composable
fun PreviewSettingLineDivider() {
    SettingSectionDivider()
}

/**
 * A stateless divider for different setting sections.
 */
@Composable
fun SettingSectionDivider(modifier: Modifier = Modifier) {
    val dividerColor =
        AppTheme.colors.dividerPrimary
    val dividerHeight = AppTheme.dimens.settingDividerHeight
    val dividerSides = AppTheme.dimens.settingDividerSides
    // The caller's modifier is applied first, then the theme colour fills a box that is
    // dividerHeight tall and spans the whole available width.
    Box(
        modifier = modifier
            .background(dividerColor)
            .height(dividerHeight)
            .fillMaxWidth()
            .padding(start = dividerSides, end = dividerSides)
    )
}
