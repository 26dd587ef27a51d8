/*
 * A preview composable that shows FontSizeAdjustment with the argument 1 inside a top-start
 * aligned Column, on the theme's primary background with padding.
 */
package sg.com.selsadex.app.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sg.com.selsadex.theme.AppTheme

@Composable
fun FontSizeAdjustmentPreview2() {
    Column(
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // Background comes before padding, so the colour also covers the padded area. The second
        // positional padding argument is vertical, which gives 20dp left and right and 40dp top
        // and bottom.
        FontSizeAdjustment(
            1,
            modifier = Modifier
                .background(AppTheme.colors.backgroundPrimary)
                .padding(horizontal = 20.dp, 40.dp))
    }
}
