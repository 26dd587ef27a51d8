/*
 * Shows a centered message when there are no recommended products to list, plus a preview that
 * renders it inside the app theme on a full-width, 600 dp tall surface. The text comes from a
 * composable lambda, so callers can build it from theme or resources during composition.
 */
package sg.com.selsadex.platform.android.retailconnect.shoppingwidget.ui.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import sg.com.selsadex.platform.android.retailconnect.shoppingwidget.ui.theme.RetailConnectTheme

@Composable
internal fun RecommendedProductsEmpty(
    text: @Composable () -> AnnotatedString,
    modifier: Modifier = Modifier
) {
    // The 24 dp padding comes after the caller's modifier, so it insets the content within
    // whatever size the caller sets.
    Column(
        modifier = modifier.padding(24.0.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The color comes from the theme's secondary color, so it follows light and dark schemes;
        // text beyond six lines is cut off with an ellipsis.
        Text(
            text = text(),
            color = MaterialTheme.colorScheme.secondary,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 6,
            style = MaterialTheme.typography.titleMedium
        )
    }
}

/**
 * The two preview annotations render this in light and dark modes and across several screen sizes.
 */
@PreviewLightDark
@PreviewScreenSizes
@Composable
fun RecommendedProductsEmptyPreview(modifier: Modifier = Modifier) {
    RetailConnectTheme {
        Surface(
            modifier = modifier
                .fillMaxWidth()
                .height(600.0.dp)
        ) {
            // The three sentences are joined by newline characters, so the preview shows at least
            // three lines, within the six-line cap.
            RecommendedProductsEmpty(text = {
                buildAnnotatedString {
                    append("No recent updates.")
                    append('\n')
                    append("No recent updates with shopping guide products.")
                    append('\n')
                    append("No recent updates with buyer guide products.")
                }
            })
        }
    }
}
