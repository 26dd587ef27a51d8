/*
 * Draws one row of a section list in Compose. DefaultSectionsItem wraps the row in a clickable
 * Column that reports its SectionItem to the listener, then picks the row body from the item's
 * type. Default rows show the item name with a right arrow over a dotted divider, and bookmark
 * rows show the bookmarks label with a bookmark icon over a solid divider. Both bodies go through
 * ItemContent, which lays out a one-line title and a small trailing icon in a ConstraintLayout,
 * with colours and spacing taken from AppTheme.
 */
package sg.com.selsadex.app.views.bnavigation.sections.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import sg.com.selsadex.app.R
import sg.com.selsadex.appbt.domains.enums.SectionItemType
import sg.com.selsadex.appbt.model.SectionItem
import sg.com.selsadex.app.utils.fontDimensionResource
import sg.com.selsadex.app.views.bnavigation.sections.listener.OnSectionListingClickListener
import sg.com.selsadex.app.widgets.DottedDivider
import sg.com.selsadex.theme.AppTheme

/**
 * The optional style is passed straight to ItemContent, where null means the themed default title
 * style is used.
 */
@Composable
fun BookmarkItemContent(style: TextStyle? = null) {
    ItemContent(
        stringResource(id = R.string.bookmarks),
        R.drawable.ic_bookmark,
        style,
    )
    // A solid divider inset by padding_medium on both sides, unlike the dotted divider under
    // default rows.
    HorizontalDivider(
        modifier = Modifier.padding(horizontal = AppTheme.dimens.padding_medium),
        thickness = AppTheme.dimens.dimen1,
        color = AppTheme.colors.common.defaultTint,
    )
}

/**
 * Titled with the item's own name and given no style, so ItemContent always falls back to its
 * default title style here.
 */
@Composable
fun DefaultItemContent(data: SectionItem) {
    ItemContent(data.name, R.drawable.ic_arrow_right)
    DottedDivider(
        AppTheme.colors.common.defaultTint,
        AppTheme.dimens.dimen2,
        AppTheme.dimens.dimen1,
        Modifier.padding(top = AppTheme.dimens.dimen2, bottom = AppTheme.dimens.dimen2),
        startSpace = AppTheme.dimens.padding_medium,
        endSpace = AppTheme.dimens.padding_medium,
    )
}


/**
 * The whole row, dividers included, is one click target, and a tap sends this exact SectionItem to
 * onItemClicked.
 */
@Composable
fun DefaultSectionsItem(data: SectionItem, sectionsListingClickListener: OnSectionListingClickListener) {
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // Remembered so the same interaction source survives recomposition and the bounded ripple
        // keeps tracking the press.
        val interactionSource = remember { MutableInteractionSource() }
        Column(
            modifier = Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(bounded = true),
                    onClick = { sectionsListingClickListener.onItemClicked(data) },
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The bookmark branch is called without a style, so both row kinds end up with the
            // same default title style.
            when (data.itemType) {
                SectionItemType.DEFAULT -> DefaultItemContent(data)
                SectionItemType.BOOKMARKS -> BookmarkItemContent()
            }
        }
    }
}

@Composable
fun ItemContent(title: String, iconResourceId: Int, style: TextStyle? = null) {
    // A caller-given style wins; otherwise displayLarge is copied with only its font size replaced
    // by the settings_header_size dimension.
    val itemTextStyle = style ?: MaterialTheme.typography.displayLarge.copy(fontSize = fontDimensionResource(R.dimen.settings_header_size))
    val margin = AppTheme.dimens.padding_medium
    val modifier = Modifier.fillMaxWidth()
    ConstraintLayout(
        modifier = modifier
    ) {
        // One reference per child, so the title can be constrained against the icon's position.
        val (textTitleRef, imageRef) = createRefs()
        Text(
            modifier = Modifier
                .constrainAs(textTitleRef) {
                    start.linkTo(parent.start)
                    // Ending the title at the icon's start with preferredWrapContent lets a short
                    // title keep its natural width, while a long one is capped at the space left
                    // of the icon and cut to one ellipsized line.
                    end.linkTo(imageRef.start)
                    width = Dimension.preferredWrapContent
                }
                .padding(AppTheme.dimens.padding_medium),
            text = title,
            style = itemTextStyle,
            color = AppTheme.colors.sectionLabelColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        Image(
            modifier = Modifier
                .constrainAs(imageRef) {
                    // Only the end is linked, pinned a padding_medium margin from the parent's
                    // end; with no vertical constraint the icon sits at the top of the layout.
                    end.linkTo(parent.end, margin = margin)
                }
                .width(dimensionResource(id = R.dimen.default_icon_small_size))
                .height(dimensionResource(id = R.dimen.default_icon_small_size)),
            painter = painterResource(id = iconResourceId),
            contentDescription = stringResource(id = R.string.title_sections),
        )
    }
}
