/*
 * Draws a full-width horizontal line in the divider_primary colour, dimen1 thick. The caller's
 * modifier comes before the background, so padding passed in stays uncoloured and the line is
 * drawn only inside it.
 */
package sg.com.selsadex.app.widgets.setting

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import sg.com.selsadex.app.R
import sg.com.selsadex.theme.AppTheme

@Composable
/**
 * line divider for Setting item
 * @param modifier : (optional): to apply modifiers on main column. */
fun SettingLineDivider(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(color = colorResource(R.color.divider_primary))
            .height(AppTheme.dimens.dimen1)
    )
}
