/*
 * Renders one recommended-product tile as a clickable Material3 card whose column stacks an image,
 * then optional brand, name, badge, price and struck-price rows, then an optional call-to-action
 * button. Each text block appears only when its text is non-blank, and its leading spacer sits
 * inside the same condition, so a hidden block leaves no gap. The card and the button report taps
 * through the same callback, passing the model they were given. Two private helpers pick the badge
 * colors from the system dark-theme setting.
 */
package sg.com.selsadex.platform.android.retailconnect.shoppingwidget.ui.widget

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import sg.com.selsadex.platform.android.retailconnect.R
import sg.com.selsadex.platform.android.retailconnect.shoppingwidget.ui.model.ProductUiModel
import sg.com.selsadex.platform.android.uikit.component.UrlImage
import sg.com.selsadex.platform.android.uikit.component.UrlImageData

/**
 * productImageSize sets only the image height, while its width fills the card. Without a
 * placeholder resource id, no painter is passed for loading or failure.
 */
@Composable
internal fun RecommendedProduct(
    ctaButtonLabel: String,
    productUiModel: ProductUiModel,
    productImageSize: Dp,
    onProductClicked: (ProductUiModel) -> Unit,
    modifier: Modifier = Modifier,
    @DrawableRes productImageErrorPlaceHolderResId: Int? = null,
) {
    // Square corners and a zero-width transparent border give the card no visible outline, and a
    // tap anywhere on it calls onProductClicked with productUiModel.
    Card(
        onClick = { onProductClicked(productUiModel) },
        shape = RoundedCornerShape(0.dp),
        modifier = modifier,
        colors = CardDefaults.outlinedCardColors(),
        border = BorderStroke(0.dp, Color.Transparent)
    ) {
        // One painter serves as both the loading placeholder and the error image. It stays null
        // when no resource id is given, and painterResource is called only when one is.
        val errorPainter = productImageErrorPlaceHolderResId?.let { painterResource(it) }
        UrlImage(
            modifier = Modifier
                .height(productImageSize)
                .background(Color.White)
                .fillMaxWidth(),
            urlImageData = UrlImageData(
                imageUrl = productUiModel.imageUrl,
                debugDrawable = R.drawable.baseline_downloading_24
            ),
            contentScale = ContentScale.Fit,
            placeholder = errorPainter,
            error = errorPainter
        )
        // For example, a blank brand skips both the text and its 12dp spacer, so the name's own
        // 12dp spacer then sits directly under the image.
        if (productUiModel.brand.isNotBlank()) {
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = productUiModel.brand.uppercase(),
                style = MaterialTheme.typography.titleSmall,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        if (productUiModel.name.isNotBlank()) {
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = productUiModel.name,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
        // Visibility comes from shouldShowBadge rather than from the text itself, and a null
        // badgeText falls back to an empty string through orEmpty.
        if (productUiModel.shouldShowBadge()) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(badgeBackgroundColor())
                    .padding(8.dp),
                text = productUiModel.badgeText?.uppercase().orEmpty(),
                color = badgeTextColor(),
                style = MaterialTheme.typography.bodySmall,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

        // The model supplies the price string already formatted; a blank result hides both the row
        // and its 16dp spacer.
        val recommendedProductPrice = productUiModel.displayPrice()
        if (recommendedProductPrice.isNotBlank()) {
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = recommendedProductPrice,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // The discount percentage is drawn only beside a non-blank struck price, and a null
        // percentage becomes an empty string there.
        val recommendedProductStruckPrice = productUiModel.displayStruckPrice()
        if (recommendedProductStruckPrice.isNotBlank()) {
            Spacer(modifier = Modifier.height(8.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = recommendedProductStruckPrice,
                    color = MaterialTheme.colorScheme.secondary,
                    style = MaterialTheme.typography.titleMedium.copy(textDecoration = TextDecoration.LineThrough),
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = (productUiModel.displayDiscountPercentageText ?: "").uppercase(),
                    color = MaterialTheme.colorScheme.tertiary,
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
        // The card content is laid out as a column, so this weighted spacer takes any leftover
        // height and pushes the button to the bottom when the card is taller than its content.
        Spacer(modifier = Modifier.weight(1f))
        // A blank label removes the button entirely, and taps then reach the callback only through
        // the card itself.
        if (ctaButtonLabel.isNotBlank()) {
            OutlinedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
                shape = RoundedCornerShape(0.dp),
                colors = ButtonDefaults.filledTonalButtonColors().copy(containerColor = Color.Transparent),
                onClick = { onProductClicked(productUiModel) },
            ) {
                // The label is uppercased and limited to one line with an ellipsis, inside 8dp of
                // padding.
                Text(
                    modifier = Modifier.padding(8.dp),
                    text = ctaButtonLabel.uppercase(),
                    style = MaterialTheme.typography.bodyLarge,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Badge colors follow the system theme rather than the MaterialTheme color scheme. The light theme
 * uses a fixed custom color under white text, and the dark theme uses white under dark-gray text.
 */
@Composable
private fun badgeBackgroundColor(): Color =
    if (isSystemInDarkTheme()) Color.White else Color(0xFFC83C39)

/**
 * Uses the same dark-theme check as badgeBackgroundColor, so the text color and the background
 * color always switch together.
 */
@Composable
private fun badgeTextColor(): Color =
    if (isSystemInDarkTheme()) Color.DarkGray else Color.White
