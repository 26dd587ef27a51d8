/*
 * Renders one FontSizeAdjustment inside a top-start Column, with a modifier that paints the
 * theme's secondary background behind it, and exposes this as a plain @Composable () -> Unit
 * object that callers can invoke directly.
 */
package sg.com.selsadex.app.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import sg.com.selsadex.theme.AppTheme

object FontSizeAdjustmentLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            FontSizeAdjustment(
                1,
                Modifier.background(AppTheme.colors.zaobao.backgroundSecondary),
                true
            )
        }
    }
}
