/*
 * Renders one keyword as a filled rounded button whose text colour, background and icon follow the
 * item's followed flag, with one preview for each state.
 */
package sg.com.selsadex.appbt.views.keywords.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.model.TagDetailItem
import sg.com.selsadex.appbt.theme.AppTheme
import sg.com.selsadex.appbt.theme.keywordPageLabelStyle
import sg.com.selsadex.appbt.views.compose.RoundedCornerButtonFilled

/**
 * The caller's onClick is wrapped in a new lambda before being passed on, and focusability is off
 * unless isItemFocusable is set.
 */
@Composable
fun KeywordItem(
    item: TagDetailItem,
    modifier: Modifier = Modifier,
    isItemFocusable: Boolean = false,
    onClick: () -> Unit
) {
    // Only item.isFollowed changes the look: when true, it gives the followed text colour,
    // background and check icon, otherwise the default ones and the add icon. Border and padding
    // stay the same in both states.
    RoundedCornerButtonFilled(
        text = item.name,
        style = keywordPageLabelStyle.copy(
            color = if (item.isFollowed)
                AppTheme.colors.keywordItemFollowedTextColor
            else
                AppTheme.colors.common.keywordItemDefaultTextColor
        ),
        modifier = modifier,
        bgColor = if (item.isFollowed)
            AppTheme.colors.keywordItemFollowedBackgroundColor
        else
            AppTheme.colors.keywordItemDefaultBackgroundColor,
        border = BorderStroke(
            width = AppTheme.dimens.dimen1,
            color = AppTheme.colors.keywordItemBorderColor
        ),
        drawableRes = if(item.isFollowed) R.drawable.ic_follow_check else R.drawable.ic_follow_add,
        contentPadding = PaddingValues(AppTheme.dimens.keywordItemContentPadding),
        onClick = { onClick() },
        isFocusable = isItemFocusable
    )
}

/**
 * The empty trailing lambda serves as onClick, and modifier and focusability keep their defaults.
 */
@Composable
@Preview(name = "UNFollowedKeywordItem")
private fun UnFollowedKeywordPreview() {
    KeywordItem(
        item = TagDetailItem(id = 1, name = "KeywordTest", isFollowed = false)
    ) {}
}

/**
 * Mirrors the unfollowed preview with isFollowed true, to show the check icon and followed
 * colours.
 */
@Composable
@Preview(name = "FollowedKeywordItem")
private fun FollowedKeywordPreview() {
    KeywordItem(
        item = TagDetailItem(id = 1, name = "KeywordTest", isFollowed = true)
    ) {}
}
