/*
 * Preview content that stacks four standard cards from the top, aligned to the start edge, each
 * built from different sample card data and given empty lambdas for both callbacks.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

// Preview content showing standard cards with titles of different lengths and without an image.
internal val StandardCardPreviewLambda: @Composable () -> Unit = {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The cards run from the very short title to the no-image data, so their layouts can be
        // compared one above another.
        ZbStandardCard(
            cardDataVeryShortTitle,
            {},
            {}
        )
        ZbStandardCard(
            cardDataShortTitle,
            {},
            {}
        )
        ZbStandardCard(
            cardData,
            {},
            {}
        )
        ZbStandardCard(
            cardDataNoImage,
            {},
            {}
        )
    }
}
