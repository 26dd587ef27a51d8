/*
 * Renders a card whose image fills the background, with a text and action panel laid over its
 * lower edge. The root composable places three children in one ConstraintLayout inside AppTheme:
 * the cover image, a filter overlay and the content column, drawn in that order so each covers the
 * one before. The card data goes to the image, which uses the first image URL, and to the column,
 * which shows category, title, description and a footer row. Text styles, tints and click
 * callbacks pass through unchanged; taps on the card go to onRootClicked, while category, bookmark
 * and share have their own handlers.
 */
package sg.com.selsadex.android.card.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import sg.com.selsadex.android.card.compose.theme.AppTheme
import sg.com.selsadex.platformdata.models.cards.CardData

@Composable
fun BTFullImageCardView(
    data: CardData,
    categoryTextStyle: TextStyle,
    categoryArrowTint: Color,
    titleTextStyle: TextStyle,
    descriptionTextStyle: TextStyle,
    premiumLabelTextStyle: TextStyle,
    dateLabelTextStyle: TextStyle,
    buttonTint: Color,
    onRootClicked: () -> Unit,
    onCategoryClick: () -> Unit,
    onBookmarkClick: () -> Unit,
    onShareClick: () -> Unit
) {
    AppTheme {
        ConstraintLayout(modifier = Modifier
            .fillMaxSize()
            .clickable { onRootClicked() }) {
            // One reference per child; each reference is bound by exactly one constrainAs below.
            val (cardImage, filterImage, contentRef) = createRefs()
            // The image is linked to all four parent edges but keeps its own size from the aspect
            // ratio in CardImage, so it is centred in the card.
            CardImage(
                modifier = Modifier.constrainAs(cardImage) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                },
                data
            )

            // fillToConstraints on both axes stretches the overlay to the parent's full bounds,
            // whatever size the image ends up.
            FilterImage(modifier = Modifier.constrainAs(filterImage) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            })

            // With no top link, the panel is anchored to the bottom and grows upward to its
            // wrapped height, while its width spans start to end. The two padding calls add up:
            // medium on the left and right, medium on top and tiny at the bottom. The unnamed
            // arguments after categoryArrowTint are matched by position, so they must stay in
            // ContentContainer's parameter order.
            ContentContainer(modifier = Modifier
                .constrainAs(contentRef) {
                    end.linkTo(parent.end)
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                    height = Dimension.preferredWrapContent
                    width = Dimension.fillToConstraints
                }
                .padding(horizontal = AppTheme.dimens.padding_medium, vertical = 0.dp)
                .padding(
                    start = 0.dp,
                    top = AppTheme.dimens.padding_medium,
                    end = 0.dp,
                    bottom = AppTheme.dimens.padding_tiny
                ),
                data = data,
                categoryTextStyle = categoryTextStyle,
                categoryArrowTint = categoryArrowTint,
                titleTextStyle,
                descriptionTextStyle,
                premiumLabelTextStyle,
                dateLabelTextStyle,
                buttonTint,
                onCategoryClick,
                onBookmarkClick,
                onShareClick
            )
        }
    }
}

@Composable
private fun CardImage(modifier: Modifier, data: CardData) {
    // With true, the height is taken from the incoming constraints first and the width is derived
    // as height times ratio. For example, 300dp of height at a ratio of 1.5 gives 450dp of width.
    // This value shadows the parameter.
    val modifier = modifier.aspectRatio(AppTheme.dimens.bt_card_image_ratio, true)

    // firstOrNull keeps an empty imageUrls list from throwing and passes a null model instead. A
    // null contentDescription marks the image as decorative.
    AsyncImage(
        model = data.imageUrls.firstOrNull()?.url,
        contentDescription = null,
        modifier = modifier
    )
}

@Composable
private fun ContentContainer(
    modifier: Modifier,
    data: CardData,
    categoryTextStyle: TextStyle,
    categoryArrowTint: Color,
    titleTextStyle: TextStyle,
    descriptionTextStyle: TextStyle,
    premiumLabelTextStyle: TextStyle,
    dateLabelTextStyle: TextStyle,
    buttonTint: Color,
    onCategoryClick: () -> Unit,
    onBookmarkClick: () -> Unit,
    onShareClick: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BTCategoryLabel(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            category = data.category,
            textStyle = categoryTextStyle,
            arrowTint = categoryArrowTint,
            onCategoryClick = onCategoryClick
        )

        // The title and the description below it are each capped at three lines and ellipsized. A
        // tiny top padding spaces them from the element above.
        Text(
            text = data.title,
            style = titleTextStyle,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = AppTheme.dimens.padding_tiny),
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )

        Text(
            text = data.description,
            style = descriptionTextStyle,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = AppTheme.dimens.padding_tiny),
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )

        // Arrangement.End pushes the footer items to the right edge. From left to right they are
        // the premium label, date, read time and the bookmark and share buttons.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = AppTheme.dimens.padding_tiny),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            PremiumLabel(
                data.isPremium,
                premiumLabelTextStyle
            )

            // The date and the read time share dateLabelTextStyle, so both are styled alike.
            DateLabel(getDate(data), true, dateLabelTextStyle)

            ReadTimeLayout(data, true, dateLabelTextStyle)

            BookmarkAndShareLayout(data, onBookmarkClick, onShareClick, buttonTint)
        }
    }
}
