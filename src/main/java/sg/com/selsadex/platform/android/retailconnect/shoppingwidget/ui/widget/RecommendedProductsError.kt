/*
 * Shows an error state as two centered, stacked texts: a semibold title, then a body-sized
 * subtitle 16 dp below it. Each text is limited to four lines and comes from a composable lambda
 * that runs during composition. A preview renders it inside the app theme on a full-width, 600 dp
 * tall surface.
 */
package sg.com.selsadex.platform.android.retailconnect.shoppingwidget.ui.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import sg.com.selsadex.platform.android.retailconnect.shoppingwidget.ui.theme.RetailConnectTheme

@Composable
internal fun RecommendedProductsError(
    title: @Composable () -> AnnotatedString,
    subtitle: @Composable () -> AnnotatedString,
    modifier: Modifier = Modifier
) {
    // The padding comes after the caller's modifier, so the 24 dp inset sits inside any size or
    // background the caller applies.
    Column(
        modifier = modifier.padding(24.0.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title(),
            color = MaterialTheme.colorScheme.secondary,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 4,
            style = MaterialTheme.typography.titleMedium,
        )
        // The spacer uses a fresh Modifier rather than the caller's, so the caller's settings
        // reach only the outer column.
        Spacer(modifier = Modifier.height(16.0.dp))
        // The subtitle sets no font weight, so it takes the weight of the bodyLarge style; with
        // the title's four lines, the two texts together show at most eight lines.
        Text(
            text = subtitle(),
            color = MaterialTheme.colorScheme.secondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 4,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

@PreviewLightDark
@PreviewScreenSizes
@Composable
fun RecommendedProductsErrorPreview(modifier: Modifier = Modifier) {
    RetailConnectTheme {
        Surface(
            modifier = modifier
                .fillMaxWidth()
                .height(600.0.dp)
        ) {
            // The preview passes plain strings wrapped as AnnotatedString, so no styling is
            // applied.
            RecommendedProductsError(
                title = { AnnotatedString("Check your network connection and try again") },
                subtitle = { AnnotatedString("Failed to fetch Buyer's Guide updates") },
            )
        }
    }
}
