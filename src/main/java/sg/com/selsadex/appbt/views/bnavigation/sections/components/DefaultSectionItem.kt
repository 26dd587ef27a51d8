/*
 * Renders one row of a sections listing as a clickable column whose body depends on the item's
 * type. A default row shows the item's name and a right-arrow icon above a dotted divider. A
 * bookmarks row shows a fixed bookmarks label and icon above a solid divider. Both bodies share
 * ItemContent, which lays out a single-line title left of a small fixed-size icon, and a click
 * anywhere on the row sends the row's data to the supplied listener.
 */
package sg.com.selsadex.appbt.views.bnavigation.sections.components

import android.content.Context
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
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.domains.enums.SectionItemType
import sg.com.selsadex.appbt.model.SectionItem
import sg.com.selsadex.appbt.theme.AppTheme
import sg.com.selsadex.appbt.utils.fontDimensionResource
import sg.com.selsadex.appbt.views.bnavigation.sections.listener.OnSectionListingClickListener
import sg.com.selsadex.appbt.widgets.DottedDivider

@Composable
fun DefaultSectionsItem(
    data: SectionItem,
    sectionsListingClickListener: OnSectionListingClickListener
) {

    // A bounded ripple keeps the press feedback inside the row's bounds.
    val indication = ripple(bounded = true)
    // Remembering the interaction source keeps the same instance across recompositions, so the
    // ripple keeps tracking a press that is in progress.
    val interactionSource = remember { MutableInteractionSource() }

    Box {
        // The clickable modifier wraps the whole column, so tapping either the title or the icon
        // calls onItemClicked with this row's data.
        Column(
            modifier = Modifier.clickable(
                onClick = { sectionsListingClickListener.onItemClicked(data) },
                indication = indication,
                interactionSource = interactionSource
            ),
            verticalArrangement = Arrangement.Top,
        ) {

            // Item types other than DEFAULT and BOOKMARKS render nothing inside the clickable
            // column.
            when (data.itemType) {
                SectionItemType.DEFAULT -> DefaultItemContent(data = data)
                // The bookmarks row ignores data, so its title is always the bookmarks string,
                // whatever the item's name is.
                SectionItemType.BOOKMARKS -> BookmarkItemContent()
                else -> Unit
            }
        }
    }
}

@Composable
fun BookmarkItemContent(style: TextStyle? = null) {
    // A null style falls through to ItemContent's default header style, and callers can pass their
    // own style to override it.
    ItemContent(stringResource(R.string.bookmarks), R.drawable.ic_bookmark, style)
    Divider(
        modifier = Modifier.padding(horizontal = AppTheme.dimens.padding_medium),
        color = colorResource(id = R.color.default_view_tint),
        thickness = AppTheme.dimens.dimen1
    )
}

@Composable
fun DefaultItemContent(data: SectionItem) {
    // No text style is passed here, so default rows always use ItemContent's derived header style.
    ItemContent(data.name, R.drawable.ic_arrow_right)
    val padding = AppTheme.dimens.padding_medium
    // Dots are dimen2 thick with dimen1 gaps, inset by padding_medium on both sides, with dimen2 above and below.
    DottedDivider(
        color = colorResource(R.color.default_view_tint),
        height = AppTheme.dimens.dimen2 * 3,
        strokeThickness = AppTheme.dimens.dimen2,
        insetStart = padding,
        insetEnd = padding,
        dotGap = AppTheme.dimens.dimen1
    )
}

@Composable
fun ItemContent(title: String, iconResourceId: Int, textStyle: TextStyle? = null) {
    // With no style given, h1 is copied with only its font size replaced by the settings header
    // size, so every other h1 attribute is kept.
    val style =
        textStyle ?: MaterialTheme.typography.h1.copy(
            fontSize = fontDimensionResource(
                id = R.dimen.settings_header_size
            )
        )
    val padding = AppTheme.dimens.padding_medium
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        val (text, image) = createRefs()
        Text(
            text = title,
            modifier = Modifier
                .padding(AppTheme.dimens.padding_medium)
                .constrainAs(text) {
                    // Linking both top and bottom to the parent centres the text vertically within
                    // the row.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    // Ending the text at the icon's start with fillToConstraints limits it to the
                    // width left of the icon, so a long title is cut to one ellipsised line
                    // instead of running under the icon.
                    end.linkTo(image.start)
                    width = Dimension.fillToConstraints
                },
            color = AppTheme.colors.sectionLabelColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = style
        )

        // The content description is the sections title string for every row, whichever icon is
        // shown.
        Image(
            painter = painterResource(iconResourceId),
            contentDescription = stringResource(
                id = R.string.title_sections
            ),
            modifier = Modifier
                .width(dimensionResource(R.dimen.default_icon_small_size))
                .height(dimensionResource(R.dimen.default_icon_small_size))
                .constrainAs(image) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // The end margin equals the text's padding, so the row is inset by
                    // padding_medium on both sides.
                    end.linkTo(parent.end, margin = padding)
                }
        )
    }
}

@Composable
private fun BookmarkPreview() {
    // The listener's three callbacks are empty, so clicks in this sample do nothing.
    SectionsItem(
        SectionItem(itemType = SectionItemType.BOOKMARKS),
        object : OnSectionListingClickListener {
            override fun onItemClicked(section: SectionItem) {
            }

            override fun onSearchClickListener(context: Context) {
            }

            override fun onCollapseExpandSectionItem(sectionItem: SectionItem, isExpanded: Boolean) {
            }
        })
}

@Composable
private fun DefaultPreview() {
    // Same empty listener as above, with a named DEFAULT item so the title and arrow layout can be
    // seen.
    SectionsItem(
        SectionItem(name = "Test Section", itemType = SectionItemType.DEFAULT),
        object : OnSectionListingClickListener {
            override fun onItemClicked(section: SectionItem) {
            }

            override fun onSearchClickListener(context: Context) {
            }

            override fun onCollapseExpandSectionItem(sectionItem: SectionItem, isExpanded: Boolean) {
            }
        })
}
