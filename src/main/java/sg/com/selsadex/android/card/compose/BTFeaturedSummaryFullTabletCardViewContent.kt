/*
 * Lays out a tablet card as an image and a content column inside an enclosing ConstraintLayout.
 * Two references are created, and the image is constrained using a width percentage from the
 * theme. The content container is then constrained against the image reference. All data, styles
 * and click callbacks pass through to ContentContainer unchanged.
 */
package sg.com.selsadex.android.card.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import sg.com.selsadex.android.card.compose.theme.AppTheme
import sg.com.selsadex.platformdata.models.cards.CardData

@Composable
internal fun ConstraintLayoutScope.BTFeaturedSummaryFullTabletCardViewContent(
    data: CardData,
    categoryTextStyle: TextStyle,
    categoryArrowTint: Color,
    titleTextStyle: TextStyle,
    descriptionTextStyle: TextStyle,
    premiumLabelTextStyle: TextStyle,
    dateLabelTextStyle: TextStyle,
    onCategoryClick: () -> Unit,
    onBookmarkClick: () -> Unit,
    onShareClick: () -> Unit,
) {
    // Both references come from one createRefs call in this scope, which lets the container's
    // constraint block refer to imageRef.
    val (imageRef, containerRef) = createRefs()

    // The tablet image size is a percentage taken from the theme dimens
    val dimension = Dimension.percent(AppTheme.dimens.bt_full_card_image_tablet_percentage)

    CardImage(
        modifier = Modifier.constrainAs(imageRef) {
            // The percentage dimension is handed to the image's constraint helper, so changing the
            // theme value resizes the image.
            tabletCardImageConstraints(dimension)
        },
        data = data,
    )

    ContentContainer(
        modifier = Modifier
            .constrainAs(containerRef) {
                // The container is positioned relative to imageRef, so the image and the column
                // stay linked when the image size changes.
                tabletPaddingConstraints(imageRef)
            }
            .padding(start = AppTheme.dimens.padding_medium),
        data = data,
        categoryTextStyle = categoryTextStyle,
        categoryArrowTint = categoryArrowTint,
        titleTextStyle = titleTextStyle,
        descriptionTextStyle = descriptionTextStyle,
        premiumLabelTextStyle = premiumLabelTextStyle,
        dateLabelTextStyle = dateLabelTextStyle,
        onCategoryClick = onCategoryClick,
        onBookmarkClick = onBookmarkClick,
        onShareClick = onShareClick,
    )
}
