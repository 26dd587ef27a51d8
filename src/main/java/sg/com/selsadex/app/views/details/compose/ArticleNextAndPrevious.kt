/*
 * Renders a footer that links the current article to its neighbours, driven by the titles and
 * click callbacks of an ArticleAdjacentNavigation. ArticleNextAndPrevious picks one of three
 * layouts from which titles are non-null. When both are present, it builds a two-by-two grid of
 * badges and titles. When only one is present, it delegates to NextPrevHalf. NeighbourBadge and
 * NeighbourTitleText give every layout the same badge and title styling, and noRippleClickable
 * makes every tap target silent.
 */
package sg.com.selsadex.app.views.details.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import sg.com.selsadex.app.R
import sg.com.selsadex.theme.AppTheme

/**
 * Only previousTitle and nextTitle decide what is shown, and each visible area calls
 * onPreviousClick or onNextClick from the same navigation object.
 */
@Composable
fun ArticleNextAndPrevious(
    navigation: ArticleAdjacentNavigation,
    modifier: Modifier = Modifier,
) {
    val previousTitle = navigation.previousTitle
    val nextTitle = navigation.nextTitle
    // Returning here emits nothing at all, so the outer padding is not reserved when the article
    // has no neighbours.
    if (previousTitle == null && nextTitle == null) return

    val prevLabel = stringResource(R.string.article_detail_previous_article)
    val nextLabel = stringResource(R.string.article_detail_next_article)

    // The shapes mirror each other: the 4dp corner sits against the container's 4dp rounded
    // corner, and the 16dp corner faces inward toward the content.
    val prevBadgeShape = RoundedCornerShape(topStart = 4.dp, bottomEnd = 16.dp)
    val nextBadgeShape = RoundedCornerShape(topEnd = 4.dp, bottomStart = 16.dp)
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With both titles, badges and titles sit in separate rows of equal-weight halves, so the
        // two titles share one baseline even when one badge is wider.
        if (previousTitle != null && nextTitle != null) {
            Column(
                modifier =
                    Modifier.fillMaxWidth()
                        .clip(RoundedCornerShape(4.dp))
                        .background(AppTheme.colors.zaobao.backgroundTertiary),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Each half of the badge row carries the same click as the title below it, so the
                // previous or next side is tappable across its whole height.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The previous side aligns Start and the next side aligns End, which pins the
                    // two badges to opposite top corners.
                    Column(
                        modifier =
                            Modifier.weight(1f).noRippleClickable { navigation.onPreviousClick() },
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        NeighbourBadge(text = prevLabel, shape = prevBadgeShape)
                    }
                    Column(
                        modifier = Modifier.weight(1f).noRippleClickable { navigation.onNextClick() },
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.End,
                    ) {
                        NeighbourBadge(text = nextLabel, shape = nextBadgeShape)
                    }
                }
                // IntrinsicSize.Min sets this row's height to its tallest title, so the divider's
                // fillMaxHeight spans the longer title rather than the whole screen.
                Row(
                    modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Box(
                        modifier = Modifier.weight(1f).noRippleClickable { navigation.onPreviousClick() },
                        contentAlignment = Alignment.TopStart,
                    ) { NeighbourTitleText(text = previousTitle, textAlign = TextAlign.Start) }
                    // Padding comes before background, so the 1dp line is drawn 16dp short of the
                    // row at both the top and the bottom.
                    Box(
                        modifier =
                            Modifier.width(1.dp)
                                .fillMaxHeight()
                                .padding(vertical = 16.dp)
                                .background(AppTheme.colors.zaobao.dividerPrimary)
                    )
                    Box(
                        modifier = Modifier.weight(1f).noRippleClickable { navigation.onNextClick() },
                        contentAlignment = Alignment.TopStart,
                    ) { NeighbourTitleText(text = nextTitle, textAlign = TextAlign.Start) }
                }
            }
        } else if (previousTitle != null) {
            // With a single neighbour, the whole rounded card is one click target instead of
            // separate badge and title areas.
            NextPrevHalf(
                badgeText = prevLabel,
                titleText = previousTitle,
                shape = prevBadgeShape,
                horizontal = Alignment.Start,
                textAlign = TextAlign.Start,
                modifier =
                    Modifier.fillMaxWidth()
                        .clip(RoundedCornerShape(4.dp))
                        .background(AppTheme.colors.zaobao.backgroundTertiary)
                        .noRippleClickable { navigation.onPreviousClick() },
            )
        } else {
            // The early return guarantees nextTitle is non-null here, so NextPrevHalf always draws
            // its content on this path. The badge aligns End, but the title still fills the width
            // and starts at the left.
            NextPrevHalf(
                badgeText = nextLabel,
                titleText = nextTitle,
                shape = nextBadgeShape,
                horizontal = Alignment.End,
                textAlign = TextAlign.Start,
                modifier =
                    Modifier.fillMaxWidth()
                        .clip(RoundedCornerShape(4.dp))
                        .background(AppTheme.colors.zaobao.backgroundTertiary)
                        .noRippleClickable { navigation.onNextClick() },
            )
        }
    }
}

@Composable
private fun NeighbourBadge(
    text: String,
    shape: RoundedCornerShape,
    modifier: Modifier = Modifier,
) {
    // The height is fixed at 24dp regardless of text size, and clipping happens before the
    // background so the colour follows the asymmetric corners.
    Box(
        modifier
            .height(24.dp)
            .clip(shape)
            .background(AppTheme.colors.zaobao.backgroundSuccessSecondary)
            .padding(horizontal = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            style = AppTheme.typography.label1.copy(
                color = AppTheme.colors.zaobao.textBrandSecondary,
                letterSpacing = 1.sp,
            ),
        )
    }
}

@Composable
private fun NeighbourTitleText(
    text: String,
    textAlign: TextAlign,
    modifier: Modifier = Modifier,
) {
    // Filling the width lets textAlign take effect. Titles longer than three lines are cut with an
    // ellipsis.
    Text(
        text = text,
        modifier = modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 16.dp),
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
        style = AppTheme.typography.header3.copy(color = AppTheme.colors.zaobao.textPrimary),
    )
}

/**
 * Clip, background and click come from the caller's modifier, so the whole column, padding
 * included, responds to taps.
 */
@Composable
private fun NextPrevHalf(
    badgeText: String,
    titleText: String?,
    shape: RoundedCornerShape,
    horizontal: Alignment.Horizontal,
    textAlign: TextAlign,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = horizontal,
    ) {
        // A null title leaves an empty column that still carries the caller's background and click
        // modifier.
        if (titleText != null) {
            NeighbourBadge(text = badgeText, shape = shape)
            NeighbourTitleText(text = titleText, textAlign = textAlign)
        }
    }
}

@Composable
private fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier {
    // Remembering the source keeps one interaction source for this call site across
    // recompositions. Because of remember, the modifier can only be built during composition.
    val interactionSource = remember { MutableInteractionSource() }
    // A null indication removes the ripple and any other press feedback while still reporting
    // clicks.
    return this.clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = onClick,
    )
}
