/*
 * Renders one bookmark row as a tappable card, placing a title, a section label and a published
 * date with ConstraintLayout, closed by a divider. A thumbnail is added on the right only when
 * imageUrl is non-empty, and a checkbox on the left only in edit mode. Both the card tap and the
 * checkbox report the row's index through the same onItemClicked callback, so the caller decides
 * whether that opens the item or toggles its selection. A preview function renders sample content
 * inside AppTheme.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import sg.com.selsadex.platform.android.commonutil.screen.PhonePreviews
import sg.com.selsadex.platform.android.commonutil.screen.TabletPreviews
import sg.com.selsadex.theme.AppTheme

@Composable
fun BookmarkListingCard(
    index: Int,
    title: String,
    section: String,
    publishedDate: String,
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    checked: Boolean = false,
    isEditMode: Boolean = false,
    itemType: ComposeItemType? = ComposeItemType.DEFAULT,
    onItemClicked: (Int) -> Unit
) {
    // The whole card is clickable and passes index to onItemClicked.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.zaobao.backgroundPrimary)
            .clickable { onItemClicked(index) },
    ) {
        // References are created for every slot even when the checkbox or thumbnail is not
        // composed, because the constraint helpers receive clEdit and clImage regardless.
        val (clEdit, clTitle, clSection, clPublishDate, clImage, extraSpace) = createRefs()
        // The divider hangs off this barrier, so it sits below whichever of the section label and
        // the thumbnail reaches lower; without it a tall thumbnail could overlap the divider.
        val topEndBarrier = createBottomBarrier(clSection, clImage)
        //Edit Option
        if (isEditMode) {
            // Setting the minimum interactive size to 0.dp drops Material3's enforced touch-target
            // padding, so the checkbox takes only its own size inside the row.
            CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
                // The checkbox reuses onItemClicked with the same index, so toggling it and
                // tapping the card produce the same event.
                BookmarkListingCardCheckbox(
                    checkboxRef = clEdit,
                    topRef = clTitle,
                    bottomRef = clSection,
                    checked = checked,
                    onCheckedChange = onItemClicked,
                    index = index
                )
            }
        }
        //Title
        val isImageInserted = !imageUrl.isNullOrEmpty()
        // With a thumbnail the title may use 3 lines, otherwise 2; text beyond that is cut with an
        // ellipsis.
        val maxLine = if (isImageInserted) 3 else 2
        val headerStyle =
            AppTheme.typography.header3.copy(color = AppTheme.colors.zaobao.textPrimary)
        // The title's start and end anchors change with isEditMode and imageUrl, making room for
        // the checkbox and the thumbnail.
        Text(
            text = title, modifier = Modifier.constrainAs(clTitle, BookmarkLabelConstraints(isEditMode, clEdit, imageUrl, clImage)),
            style = headerStyle,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLine
        )

        //Section
        val labelStyle = AppTheme.typography.label4.copy(color = AppTheme.colors.zaobao.textSecondary)
        // The 8.dp end padding keeps the section label from touching the date that is linked to
        // it.
        Text(
            text = section, modifier = Modifier
                .padding(top = 4.dp, end = 8.dp)
                .constrainAs(clSection, AnchorStartTopConstraints(clTitle)),
            style = labelStyle,
            textAlign = TextAlign.Start
        )

        //Date
        Text(
            text = publishedDate,
            modifier = Modifier
                .padding(top = 4.dp)
                .fillMaxWidth()
                .constrainAs(clPublishDate, ConstrainStartEndLink(clSection, clTitle)),
            style = labelStyle,
            textAlign = TextAlign.Start
        )

        //Thumbnail

        if (!imageUrl.isNullOrEmpty()) {
            // A null itemType falls back to ComposeItemType.DEFAULT here.
            ArticleListingThumbnail(
                imageUrl = imageUrl,
                modifier = Modifier
                    .padding(
                        start = 8.dp,
                        top = 16.dp,
                        end = 20.dp
                    )
                    .constrainAs(clImage, ConstrainTopEndToParent), itemType = itemType ?: ComposeItemType.DEFAULT
            )
        }

        //Separator
        HorizontalDivider(
            modifier = Modifier
                .padding(
                    start = 20.dp,
                    top = 16.dp,
                    end = 20.dp
                )
                .constrainAs(extraSpace, ConstrainTopToAnchorBottomToParent(topEndBarrier)),
            thickness = 1.dp,
            color = AppTheme.colors.zaobao.dividerPrimary
        )
    }
}

/**
 * Registers the preview under both the phone and the tablet preview annotations.
 */
@PhonePreviews
@TabletPreviews
@Composable
fun PreviewBookmarkListCardDefault() {
    // AppTheme is required because the card reads its colors and typography from it.
    AppTheme {
        BookmarkListingCardPreviewContent()
    }
}
