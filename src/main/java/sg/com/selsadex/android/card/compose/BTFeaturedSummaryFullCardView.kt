/*
 * Renders a featured summary card in Compose, with a stacked layout for mobile and a side-by-side
 * layout for tablet, chosen by the isTablet flag. The public entry wraps both layouts in AppTheme,
 * so the private layouts and helpers read AppTheme.dimens from that theme. Both layouts reuse
 * CardImage to show the card's first image and ContentContainer to show the category row. Style
 * and click arguments pass down unchanged, and a tap on the card root goes to onRootClicked.
 */
package sg.com.selsadex.android.card.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import sg.com.selsadex.android.card.compose.theme.AppTheme
import sg.com.selsadex.platformdata.models.cards.CardData

@Composable
fun BTFeaturedSummaryFullCardView(
    data: CardData,
    isTablet: Boolean,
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
    // AppTheme gets the same isTablet flag that picks the layout, so any theme values it derives
    // from that flag match the branch taken below.
    AppTheme(isTablet = isTablet) {
        if (isTablet) {
            BTFeaturedSummaryFullTabletCardView(
                data = data,
                categoryTextStyle = categoryTextStyle,
                categoryArrowTint = categoryArrowTint,
                titleTextStyle = titleTextStyle,
                descriptionTextStyle = descriptionTextStyle,
                premiumLabelTextStyle = premiumLabelTextStyle,
                dateLabelTextStyle = dateLabelTextStyle,
                onRootClicked = onRootClicked,
                onCategoryClick = onCategoryClick,
                onBookmarkClick = onBookmarkClick,
                onShareClick = onShareClick
            )
        } else {
            BTFeaturedSummaryFullMobileCardView(
                data = data,
                categoryTextStyle = categoryTextStyle,
                categoryArrowTint = categoryArrowTint,
                titleTextStyle = titleTextStyle,
                descriptionTextStyle = descriptionTextStyle,
                premiumLabelTextStyle = premiumLabelTextStyle,
                dateLabelTextStyle = dateLabelTextStyle,
                onRootClicked = onRootClicked,
                onCategoryClick = onCategoryClick,
                onBookmarkClick = onBookmarkClick,
                onShareClick = onShareClick
            )
        }
    }
}

/**
 * Mobile layout puts the image across the full width at the top and the content below it, filling
 * the rest of the card's height.
 */
@Composable
private fun BTFeaturedSummaryFullMobileCardView(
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
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .clickable { onRootClicked() }
    ) {
        // Each reference names one child so the other child's constraint block can link to it.
        val (imageRef, contentRef) = createRefs()

        CardImage(
            modifier = Modifier
                .constrainAs(imageRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            data = data
        )

        ContentContainer(
            modifier = Modifier
                .constrainAs(contentRef) {
                    // The content is linked from the image's bottom to the parent's bottom, and
                    // fillToConstraints makes its height the gap between them. For example, a
                    // 400-tall card with a 225-tall image leaves 175 for the content.
                    top.linkTo(imageRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    height = Dimension.fillToConstraints
                },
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

/**
 * Tablet layout puts the image and the content side by side in one row, both aligned to the top of
 * the padded card.
 */
@Composable
private fun BTFeaturedSummaryFullTabletCardView(
    data: CardData,
    categoryTextStyle: TextStyle,
    categoryArrowTint :Color,
    titleTextStyle: TextStyle,
    descriptionTextStyle: TextStyle,
    premiumLabelTextStyle: TextStyle,
    dateLabelTextStyle: TextStyle,
    onRootClicked: () -> Unit,
    onCategoryClick: () -> Unit,
    onBookmarkClick: () -> Unit,
    onShareClick: () -> Unit
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .clickable { onRootClicked() }
            .padding(AppTheme.dimens.padding_medium)
    ) {
        // Theme dimens are read here because constraint blocks are not composable.
        val dimens = AppTheme.dimens
        val (imageRef, contentRef) = createRefs()

        CardImage(
            modifier = Modifier
                .constrainAs(imageRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    // The image's end and the content's start link to each other, which forms a
                    // horizontal chain that shares the row between the two. Each link carries a
                    // padding_xx_small margin.
                    end.linkTo(contentRef.start, dimens.padding_xx_small)
                },
            data = data,
        )

        ContentContainer(
            modifier = Modifier
                .constrainAs(contentRef) {
                    top.linkTo(parent.top)
                    start.linkTo(imageRef.end, dimens.padding_xx_small)
                    end.linkTo(parent.end)
                    // Only the top is linked vertically here, unlike the mobile layout, which also
                    // links the bottom.
                    height = Dimension.fillToConstraints
                },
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

/**
 * Shows the card's image at the theme's bt_card_image_ratio. Both layouts place it through the
 * modifier passed in.
 */
@Composable
private fun CardImage(
    modifier: Modifier,
    data: CardData
) {
    AsyncImage(
        modifier = modifier.aspectRatio(AppTheme.dimens.bt_card_image_ratio, true),
        model = data.imageUrls.firstOrNull()?.url,
        contentDescription = null
    )
}

/**
 * Lays out the category row inside the area its caller constrained. Of the styles and callbacks
 * passed in, it forwards only the category style, arrow tint, category click and bookmark click.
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
    ConstraintLayout(
        modifier = modifier
    ) {
        // Theme dimens are read here because constraint blocks are not composable.
        val dimens = AppTheme.dimens
        // Destructuring one value still uses createRefs, which here creates the single reference
        // the category row needs.
        val (categoryContainerRef) = createRefs()

        CategoryContainer(
            modifier = Modifier.constrainAs(categoryContainerRef) {
                // The category row is inset from the container's start and top edges by
                // padding_xxx_small.
                start.linkTo(parent.start, dimens.padding_xxx_small)
                top.linkTo(parent.top, dimens.padding_xxx_small)
            },
            data = data,
            textStyle = categoryTextStyle,
            arrowTint = categoryArrowTint,
            onCategoryClick = onCategoryClick,
            onBookmarkClicked = onBookmarkClick,
            showLandingPageIcon = false,
            showCategoryArrowIcon = false,
            showBookmarkIcon = true
        )
    }
}
