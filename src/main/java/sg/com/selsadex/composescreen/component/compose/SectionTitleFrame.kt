package sg.com.selsadex.composescreen.component.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A section's title row: what stands before the title, the title, and what stands after it, in
 * that order, centred vertically.
 */
@Composable
fun SectionTitleFrame(
    modifier: Modifier = Modifier,
    beforeTitle: @Composable RowScope.() -> Unit = {},
    title: @Composable RowScope.() -> Unit = {},
    afterTitle: @Composable RowScope.() -> Unit = {}
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        beforeTitle()
        title()
        afterTitle()
    }
}
