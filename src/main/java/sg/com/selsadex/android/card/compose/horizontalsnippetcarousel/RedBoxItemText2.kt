/*
 * Defines a row item lambda that draws a red box 100 dp tall, labelled with its first Int
 * argument. A medium theme spacer sits on each side of the box, and the second Int is ignored.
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
 * The lambda has a RowScope receiver because weight(1f) needs it. That weight gives the box
 * whatever row width is left after the two spacers.
 */
public val RedBoxItemText2: @Composable RowScope.(Int, Int) -> Unit = { item, _ ->
        Spacer(modifier = Modifier.width(AppTheme.dimens.padding_medium))
        Box(Modifier.fillMaxWidth().weight(1f).height(100.dp).background(Color.Red),
            contentAlignment = Alignment.Center
        ) {
            // For example, an item argument of 3 is shown as "item: 3".
            Text("item: $item")
        }
        Spacer(modifier = Modifier.width(AppTheme.dimens.padding_medium))
}
