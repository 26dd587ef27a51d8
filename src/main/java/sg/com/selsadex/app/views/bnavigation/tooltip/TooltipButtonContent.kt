/*
 * Supplies the text shown inside a tooltip button row, styled with the theme's button1 typography;
 * invoke must be called within a RowScope from composable code.
 */
package sg.com.selsadex.app.views.bnavigation.tooltip

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sg.com.selsadex.theme.AppTheme

internal class TooltipButtonContent(private val label: String) {

    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = label,
            modifier = Modifier.padding(0.dp),
            style = AppTheme.typography.button1
        )
    }
}
