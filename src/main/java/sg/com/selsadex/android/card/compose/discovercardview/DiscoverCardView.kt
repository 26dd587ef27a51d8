/*
 * Draws a tappable portrait card: Coil loads the item's image into a 9:16 box, a themed vertical
 * gradient is drawn over it, and the item's text sits at the top-start corner. Box children stack
 * in declaration order, so the image, gradient and text are drawn from bottom to top. A tap
 * returns the same DiscoverCardItem that was passed in, so callers can reach originalData. A
 * preview composes the card with sample values.
 */
package sg.com.selsadex.android.card.compose.discovercardview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import sg.com.selsadex.android.card.R
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.theme.AppTheme

/**
 * graphicsLayerScope lets the caller apply layer properties such as scale or alpha to the card
 * box. When it is null, the layer keeps its default values.
 */
@Composable
fun DiscoverCardView(
    discoverCardItem: DiscoverCardItem<CardData>,
    onItemClicked: (DiscoverCardItem<CardData>) -> Unit,
    graphicsLayerScope: (GraphicsLayerScope.() -> Unit)? = null,
) {
    // The brush is rebuilt on every composition from the theme's card colors, which run from top
    // to bottom.
    val gradient = Brush.verticalGradient(colors = AppTheme.colors.card.discoverCardGradient)

    Surface(
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        // Height is derived from width: aspectRatio takes width/height, so a 360 dp wide card is
        // 640 dp tall. The layer block is remembered with graphicsLayerScope as its key, so it is
        // recreated only when the caller passes a different lambda. It calls that lambda with the
        // layer scope as its receiver, or does nothing when the lambda is null.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(9f / 16f)
                .graphicsLayer(
                    remember<GraphicsLayerScope.() -> Unit>(graphicsLayerScope) {
                        { graphicsLayerScope?.invoke(this) }
                    }
                )
                .clickable {
                    // Passes back the whole item, not only originalData.
                    onItemClicked(
                        discoverCardItem
                    )
                },
            contentAlignment = Alignment.TopStart,
        ) {
            // matchParentSize fits the image to the Box without changing the Box's measured size.
            // Crop fills the 9:16 area and trims the overflow, and the placeholder is shown until
            // loading completes.
            Image(
                painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(data = discoverCardItem.image)
                        .crossfade(true)
                        .build(),
                    placeholder = painterResource(R.drawable.st_placeholder_long_image),
                ),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.matchParentSize()
            )
            // Drawn after the image and before the text, so the gradient tints only the picture.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(gradient)
            )
            // Text is capped at four lines and ellipsized after that. Its style comes from the
            // item, so the caller controls its color and size.
            Text(
                text = discoverCardItem.text,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = AppTheme.dimens.padding_medium,
                        vertical = AppTheme.dimens.padding_medium,
                    ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                style = discoverCardItem.textStyle,
            )
        }
    }
}

/**
 * Uses sample text, a default CardData and a no-op click handler.
 */
@Preview(showBackground = true)
@Composable
fun DiscoverCardViewPreview() {
    DiscoverCardView(
        discoverCardItem = DiscoverCardItem(
            image = "",
            text = "Our Padang: The green, green grass of home",
            textStyle = TextStyle(
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp,
            ),
            originalData = CardData(),
        ),
        onItemClicked = { _ -> }
    )
}
