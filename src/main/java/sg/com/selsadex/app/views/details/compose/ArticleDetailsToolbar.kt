/*
 * Draws the top bar of an article details screen: a back button on the left and, packed against
 * the right edge, an optional subscribe button plus speech, font size and bookmark buttons, with a
 * 1.dp divider along the bottom. The composable keeps no state of its own. It reads the
 * ToolbarState flags and the two ButtonState values it is given, and reports every tap through the
 * single onAction callback as an ArticleDetailsToolbarAction. The caller must then update those
 * inputs so that icons change on recomposition. Speech and bookmark actions carry
 * currentArticleId, and speech also carries articleIndex and the requested on/off value.
 */
package sg.com.selsadex.app.views.details.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import sg.com.selsadex.app.R
import sg.com.selsadex.app.views.compose.ZbButton
import sg.com.selsadex.theme.AppTheme

/**
 * Height of the bar's content area; the status bar inset is added on top of it rather than taken
 * out of it.
 */
private val toolbarHeight = 50.dp
private val iconSize = 20.dp
private val itemSpacing = 8.dp
/**
 * Tappable box around each icon; with iconSize of 20.dp centred inside, each icon has a 5.dp
 * margin on every side.
 */
private val buttonSize = 30.dp

@Composable
fun ArticleDetailsToolbar(
    state: ToolbarState,
    bookmarkState: ButtonState,
    speechState: ButtonState,
    currentArticleId: String,
    articleIndex: Int,
    modifier: Modifier = Modifier,
    onAction: (ArticleDetailsToolbarAction) -> Unit
) {
    val colors = AppTheme.colors
    val backgroundPrimary = colors.zaobao.backgroundPrimary
    val iconSecondaryDefault = colors.zaobao.iconSecondaryDefault
    // Speech and bookmark state are both compared against this value by equality, so only Checked
    // counts as on.
    val checkedState = ButtonState.Checked

    // statusBarsPadding comes before height and background, so the bar's content is 50.dp below
    // the inset and the background colour fills only that 50.dp, not the inset area.
    Box(
        modifier = modifier
            .statusBarsPadding()
            .height(toolbarHeight)
            .background(color = backgroundPrimary),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .fillMaxHeight()
                .padding(horizontal = 20.dp),
        ) {
            // indication = null removes the ripple, so a tap gives no visual feedback. Each button
            // remembers its own interaction source across recompositions.
            Box(
                modifier = Modifier
                    .size(buttonSize)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onAction(ArticleDetailsToolbarAction.BackClick) },
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_article_details_back),
                    contentDescription = "back",
                    modifier = Modifier.size(iconSize),
                    tint = iconSecondaryDefault,
                )
            }

            // weight(1f) gives this row all the width left after the back button, and spacedBy
            // with Alignment.End packs its children against the right edge with 8.dp between them.
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(itemSpacing, Alignment.End),
            ) {
                // Both flags must allow it: hideContentActions overrides showSubscribeCTA, so with
                // hideContentActions true the subscribe button is hidden even if showSubscribeCTA
                // is true.
                if (state.showSubscribeCTA && !state.hideContentActions) {
                    ZbButton(
                        size = ZbButton.Size.SMALL,
                        hierarchy = ZbButton.Hierarchy.PRIMARY,
                        label = ZbButton.Label.TEXT_ONLY,
                        text = stringResource(R.string.article_details_subscribe),
                        onClick = { onAction(ArticleDetailsToolbarAction.SubscribeClick) },
                    )
                }

                // When content actions are hidden, only the back button and the divider remain.
                if (!state.hideContentActions) {
                    // Any state other than Checked, Disabled included, counts as off here. The
                    // speech button sets no enabled flag, so it stays tappable in every state.
                    val isSpeechEnabled = speechState == checkedState
                    Box(
                        modifier = Modifier
                            .size(buttonSize)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            )
                            {
                                // Sends the requested new value rather than the current one:
                                // Checked sends false, any other state sends true. The icon
                                // changes only when the caller passes a new speechState.
                                onAction(
                                    ArticleDetailsToolbarAction.SpeechClick(
                                        currentArticleId,
                                        !isSpeechEnabled,
                                        articleIndex
                                    )
                                )
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painter = painterResource(
                                id = when (isSpeechEnabled) {
                                    true -> R.drawable.ic_speech_on
                                    false -> R.drawable.ic_speech_off
                                }
                            ),
                            contentDescription = stringResource(R.string.speech),
                            modifier = Modifier.size(iconSize),
                            tint = iconSecondaryDefault,
                        )
                    }

                    Box(
                        modifier = Modifier
                            .size(buttonSize)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { onAction(ArticleDetailsToolbarAction.FontSizeClick) },
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_article_details_font_size),
                            contentDescription = stringResource(R.string.fontSize),
                            modifier = Modifier.size(iconSize),
                            tint = iconSecondaryDefault,
                        )
                    }

                    // Only Checked shows the filled bookmark icon; every other state, Disabled
                    // included, shows the outline icon.
                    val bookmarkIcon = when (bookmarkState) {
                        checkedState -> R.drawable.ic_article_details_bookmark_checked
                        else -> R.drawable.ic_article_details_bookmark
                    }
                    // Disabled turns off click handling but keeps the icon drawn with the same
                    // tint, so a disabled bookmark looks the same as an unchecked one.
                    val bookmarkEnabled = bookmarkState != ButtonState.Disabled

                    Box(
                        modifier = Modifier
                            .size(buttonSize)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                enabled = bookmarkEnabled
                            )
                            { onAction(ArticleDetailsToolbarAction.BookmarkClick(currentArticleId)) },
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painter = painterResource(bookmarkIcon),
                            contentDescription = stringResource(R.string.bookmark),
                            modifier = Modifier.size(iconSize),
                            tint = iconSecondaryDefault,
                        )
                    }
                }
            }
        }

        // Aligned to the bottom of the outer Box, so it is drawn over the lowest 1.dp of the 50.dp
        // content area and adds no height.
        HorizontalDivider(
            thickness = 1.dp,
            color = colors.zaobao.dividerPrimary,
            modifier = Modifier.align(Alignment.BottomCenter),
        )
    }
}
