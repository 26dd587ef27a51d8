/*
 * Defines a row item lambda that shows a red box 100 dp tall with its first Int as a label. The
 * box sits between two medium theme spacers, and the second Int is not used.
 */
package sg.com.selsadex.android.card.compose.horizontalsnippetcarousel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import sg.com.selsadex.theme.AppTheme

/**
 * The RowScope receiver makes weight(1f) available. With it, the box stretches over the row width
 * that the fixed-width spacers leave free.
 */
public val RedBoxItemText5: @Composable RowScope.(Int, Int) -> Unit = { item, _ ->
        Spacer(modifier = Modifier.width(AppTheme.dimens.padding_medium))
        Box(Modifier.fillMaxWidth().weight(1f).height(100.dp).background(Color.Red),
            contentAlignment = Alignment.Center
        ) {
            // For example, an item argument of 7 is rendered as "item: 7".
            Text("item: $item")
        }
        Spacer(modifier = Modifier.width(AppTheme.dimens.padding_medium))
}
