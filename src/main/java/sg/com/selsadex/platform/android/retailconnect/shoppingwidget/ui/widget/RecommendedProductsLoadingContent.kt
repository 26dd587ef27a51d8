/*
 * Holds a ready-made loading slot: a composable lambda that shows a fixed semibold message in the
 * theme's secondary color, centered in a column padded 24dp on every side.
 */
package sg.com.selsadex.platform.android.retailconnect.shoppingwidget.ui.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * It is stored as a value, so it can be handed to RecommendedProductsLoading's
 * customLoadingContent without wrapping.
 */
internal val RecommendedProductsLoadingContent: @Composable () -> Unit = {
    Column(
        modifier = Modifier.padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Ellipsis with six lines lets the message wrap on narrow widths and cuts off anything
        // past six lines.
        Text(
            text = AnnotatedString("Loading recommended products..."),
            color = MaterialTheme.colorScheme.secondary,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 6,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}
