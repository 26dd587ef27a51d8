/*
 * Renders a content card as an image over a column of text and action rows, laid out in a
 * ConstraintLayout inside AppTheme so that the AppTheme.dimens sizes resolve. One CardData value
 * feeds both the image and the content column, and the click callbacks pass unchanged down to the
 * child composables that use them. A tap anywhere else on the card runs onRootClicked.
 */
package sg.com.selsadex.android.card.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import sg.com.selsadex.android.card.compose.theme.AppTheme
import sg.com.selsadex.platformdata.models.cards.CardData

/**
 * The style and tint parameters are forwarded as given, so this composable sets no text styling of
 * its own beyond the theme wrapper.
 */
@Composable
fun BTImageCardView(
    data: CardData,
    categoryTextStyle: TextStyle,
    categoryArrowTint: Color,
    titleTextStyle: TextStyle,
    descriptionTextStyle: TextStyle,
    premiumLabelTextStyle: TextStyle,
    dateLabelTextStyle: TextStyle,
    onRootClicked: () -> Unit,
    onCategoryClick: () -> Unit,
    onBookmarkClick: () -> Unit,
    onShareClick: () -> Unit
) {

    AppTheme {
        // Because clickable sits on the root, taps that no inner clickable consumes open the card
        // as a whole.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .clickable { onRootClicked() },
        ) {
            // The image and content references are needed so the content can be anchored to the
            // image's bottom edge.
            val (image, content) = createRefs()

            CardImage(
                modifier = Modifier
                    .constrainAs(image) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                        // Width fills the space between the parent's start and end links, and
                        // height wraps the image's measured size, which the aspect ratio sets.
                        height = Dimension.preferredWrapContent
                    }
                    .padding(top = AppTheme.dimens.padding_medium),
                data = data
            )
            // The content spans the full width under the image and is pinned to the parent's
            // bottom, so any extra height in the parent lies between the two pieces.
            ContentContainer(
                modifier = Modifier
                    .constrainAs(content) {
                        top.linkTo(image.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // The two padding calls below add together: medium on the sides and top,
                        // tiny on the bottom.
                        bottom.linkTo(parent.bottom)
                        height = Dimension.preferredWrapContent
                        width = Dimension.fillToConstraints
                    }
                    .padding(horizontal = AppTheme.dimens.padding_medium)
                    .padding(
                        top = AppTheme.dimens.padding_medium,
                        bottom = AppTheme.dimens.padding_tiny
                    ),
                data = data,
                categoryTextStyle = categoryTextStyle,
                categoryArrowTint = categoryArrowTint,
                titleTextStyle = titleTextStyle,
                descriptionTextStyle = descriptionTextStyle,
                premiumLabelTextStyle = premiumLabelTextStyle,
                dateLabelTextStyle = dateLabelTextStyle,
                onCategoryClick = onCategoryClick,
                onBookmarkClick = onBookmarkClick,
                onShareClick = onShareClick
            )
        }
    }
}


@Composable
private fun CardImage(
    modifier: Modifier,
    data: CardData
) {
    // The aspect ratio comes after the constraint and top padding in the chain, so it sizes the
    // area inside that padding, and the true flag makes it try the incoming height constraints
    // before the width ones.
    val imageModifier = modifier.aspectRatio(AppTheme.dimens.bt_card_image_ratio, true)

    // Only the first image URL is loaded, and an empty list passes a null model; with no content
    // description the image is skipped by accessibility services.
    AsyncImage(
        model = data.imageUrls.firstOrNull()?.url,
        contentDescription = null,
        modifier = imageModifier
    )
}

/**
 * Stacks the category label, title and description from the top-left, then a row of metadata and
 * actions.
 */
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
    onCategoryClick: () -> Unit,
    onBookmarkClick: () -> Unit,
    onShareClick: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The category label gets a fixed height from the theme and a tiny end padding, and its
        // taps go to onCategoryClick.
        BTCategoryLabel(
            modifier = Modifier
                .fillMaxWidth()
                .height(AppTheme.dimens.gambit_full_card_category_height)
                .padding(end = AppTheme.dimens.padding_tiny),
            category = data.category,
            textStyle = categoryTextStyle,
            arrowTint = categoryArrowTint,
            onCategoryClick = onCategoryClick
        )

        Text(
            text = data.title,
            style = titleTextStyle
        )
        Text(
            text = data.description,
            modifier = Modifier.padding(top = AppTheme.dimens.padding_medium),
            style = descriptionTextStyle
        )
        // The premium label, date, read time and bookmark/share controls share one row and are
        // centred vertically.
        Row(
            modifier = Modifier.padding(top = AppTheme.dimens.padding_medium),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {

            PremiumLabel(data.isPremium, premiumLabelTextStyle)
            // The date state is derived from the same CardData and passed only to DateLabel.
            val dateState = getDate(data)

            DateLabel(dateState, true, dateLabelTextStyle)
            ReadTimeLayout(data, true, dateLabelTextStyle)
            // Bookmark and share taps go straight to the callbacks given to BTImageCardView.
            BookmarkAndShareLayout(
                data = data,
                onBookmarkClick = onBookmarkClick,
                onShareClick = onShareClick,
                tint = Color.Unspecified
            )
        }
    }
}
