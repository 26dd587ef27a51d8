/*
 * Draws the top of an article detail screen from one BffArticleDetailData as a single full-width
 * column. The blocks are an optional tag row, the headline, an optional subscriber row with a gift
 * button, the byline and the publication and update times. ArticleHeader decides which blocks
 * appear from the data and the flags it receives. It hands the byline to
 * ArticleDetailsAuthorLayout and the times to ArticleHeaderDateTimeSection. That section chooses
 * between a dual view, where the update time shows and a tap reveals the publication time, and a
 * single publication-time line. Taps and layout positions go out only through the nullable
 * callbacks, so a null callback makes its tap do nothing.
 */
package sg.com.selsadex.app.views.details.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import sg.com.selsadex.app.R
import sg.com.selsadex.app.data.source.remote.BffArticleAuthor
import sg.com.selsadex.app.data.source.remote.BffArticleDetailData
import sg.com.selsadex.app.data.source.remote.BffStorySource
import sg.com.selsadex.app.data.source.remote.toAuthor
import sg.com.selsadex.app.designsystem.AppControlChip
import sg.com.selsadex.appbt.utils.ZBDateUtil
import sg.com.selsadex.app.views.compose.AppIndicatorBadgeLabel
import sg.com.selsadex.app.views.compose.ZbButton
import sg.com.selsadex.app.views.details.fragments.ArticleDetailsAuthorLayout
import sg.com.selsadex.app.views.details.listeners.AuthorClickListener
import sg.com.selsadex.theme.AppTheme

/**
 * Article detail header: kicker and story tags, headline, subscriber row, byline and dates.
 */
@Composable
fun ArticleHeader(
    detail: BffArticleDetailData,
    listener: AuthorClickListener?,
    modifier: Modifier = Modifier,
    showSubscriberBadge: Boolean = false,
    showGiftButton: Boolean = false,
    trackPosition: Boolean = false,
    giftEnabled: Boolean = false,
    onStoryClick: ((String) -> Unit)? = null,
    onGiftClick: (() -> Unit)? = null,
    onPositioned: ((LayoutCoordinates) -> Unit)? = null,
) {
    // The column background and the headline colour both come from this one colour set.
    val zb = AppTheme.colors.zaobao
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(zb.backgroundPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Threads with an empty name are dropped before any check. A list of only blank names
        // therefore counts as empty, and with no kicker no tag row is drawn. For example, threads
        // named "" and "A" give one chip, for "A".
        val storyThreads = detail.storyThreads.filter { it.name.isNotEmpty() }
        val hasKicker = detail.kicker.isNotEmpty()

        // The FlowRow is only emitted when it will hold at least one badge or chip, so an empty
        // row never adds its 4.dp bottom padding.
        if (hasKicker || storyThreads.isNotEmpty()) {
            // Items that don't fit the width wrap onto further lines, with 8.dp between items both
            // across and down.
            FlowRow(
                modifier = Modifier.padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                if (hasKicker) {
                    AppIndicatorBadgeLabel(
                        text = detail.kicker,
                        size = AppIndicatorBadgeLabel.Size.EXTRA_SMALL,
                        usage = AppIndicatorBadgeLabel.Usage.DEFAULT,
                        content = AppIndicatorBadgeLabel.Content.TEXT
                    )
                }

                // Each chip passes its own urlPath to onStoryClick, even an empty one. If
                // onStoryClick is null the chip still renders, but tapping it does nothing.
                storyThreads.forEach { source ->
                    AppControlChip(
                        text = source.name,
                        size = AppControlChip.Size.SMALL,
                        label = AppControlChip.Label.TEXT_ONLY,
                        hierarchy = AppControlChip.Hierarchy.BRAND,
                        onClick = {
                            onStoryClick?.invoke(source.urlPath)
                        }
                    )
                }
            }
        }

        // The headline has no condition, so it is drawn even when empty.
        Text(
            modifier = Modifier.padding(horizontal = 20.dp),
            text = detail.headline,
            color = zb.textPrimary,
            style = AppTheme.typography.header1
        )

        // This row depends only on the flag, never on the article data.
        if (showSubscriberBadge) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AppIndicatorBadgeLabel(
                    text = stringResource(R.string.article_detail_subscriber_label),
                    size = AppIndicatorBadgeLabel.Size.SMALL,
                    usage = AppIndicatorBadgeLabel.Usage.SUBSCRIBER,
                    content = AppIndicatorBadgeLabel.Content.TEXT,
                )
                // The gift button sits inside the subscriber row, so it appears only when
                // showSubscriberBadge and showGiftButton are both true.
                if (showGiftButton) {
                    // giftEnabled only sets hasPositiveBackground. The button is clickable either
                    // way, and a null onGiftClick makes the tap a no-op.
                    ZbButton(
                        modifier = Modifier
                            .padding(4.dp)
                            .then(
                                if (trackPosition && onPositioned != null) {
                                    // This is attached only when trackPosition is true and a
                                    // callback exists; otherwise the plain Modifier adds nothing.
                                    // After layout, the callback receives this button's
                                    // coordinates.
                                    Modifier.onGloballyPositioned { coordinates ->
                                        onPositioned(coordinates)
                                    }
                                } else {
                                    Modifier
                                },
                            ),
                        size = ZbButton.Size.SMALL,
                        hierarchy = ZbButton.Hierarchy.PRIMARY,
                        label = ZbButton.Label.ICON_LEADING,
                        state = ZbButton.State.DEFAULT,
                        text = stringResource(R.string.gift_article_title),
                        icon = R.drawable.ic_gift_article,
                        hasPositiveBackground = giftEnabled,
                        onClick = { onGiftClick?.invoke() },
                    )
                }
            }
        }

        // The byline block also shows when storySource is non-empty but every name is blank; in
        // that case the source text passed on is empty.
        if (detail.authors.isNotEmpty() || detail.customByline.isNotEmpty() || detail.storySource.isNotEmpty()) {
            // Sources named "A", "" and "B" combine to "A, B", and all-blank names give "".
            val combinedSource = detail.storySource.map { it.name }.filter { it.isNotEmpty() }.joinToString(", ")
            // Only the first source with a non-empty urlPath supplies the link. Sources A (empty
            // path) and B ("/b") give sourceUrl "/b", while the text still lists both names. It is
            // null when no source has a path.
            val sourceUrl = detail.storySource.firstOrNull { it.urlPath.isNotEmpty() }?.urlPath
            ArticleDetailsAuthorLayout(
                authors = detail.authors.map { it.toAuthor() },
                customByline = detail.customByline,
                source = combinedSource,
                listener = listener,
                sourceUrl = sourceUrl,
                onStoryClick = onStoryClick,
                modifier = Modifier.padding(horizontal = 20.dp)
            )
            // The gap is added only with the byline, so without one the date section follows the
            // subscriber row or headline directly.
            Spacer(modifier = Modifier.height(4.dp))
        }

        // This is always called last, but it can draw nothing when there is no positive
        // publication time.
        ArticleHeaderDateTimeSection(detail)
    }
}

@Composable
private fun ArticleHeaderDateTimeSection(detail: BffArticleDetailData) {
    val publicationTime = detail.publicationTime
    val updatedTime = detail.updatedTime

    // Worked cases: publication 100 and update 200 give the dual view. Both 100, or update 0, give
    // the single view. A publication time of 0 or less shows nothing, even when the update time is
    // positive.
    if (publicationTime > 0 && updatedTime > 0 && publicationTime != updatedTime) {
        ArticleHeaderDateTimeDual(
            publicationTime = publicationTime,
            updatedTime = updatedTime
        )
    } else if (publicationTime > 0) {
        ArticleHeaderDateTimeSingle(publicationTime = publicationTime)
    }
}

@Composable
private fun ArticleHeaderDateTimeDual(
    publicationTime: Long,
    updatedTime: Long,
) {
    // The state is keyed on both times, so it resets to collapsed when different times arrive
    // instead of keeping the expanded state from earlier data.
    val showDate = remember(publicationTime, updatedTime) { mutableStateOf(false) }
    // This is paired with indication = null below, so tapping the row shows no ripple.
    val interactionSource = remember(publicationTime, updatedTime) { MutableInteractionSource() }

    Column(
        modifier = Modifier.padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.clickable(
                interactionSource = interactionSource,
                indication = null
            ) {
                // Each tap flips the flag. Recomposition then swaps the arrow and shows or hides
                // the publication row.
                showDate.value = !showDate.value
            },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The update time is shown first, and the publication time stays hidden until the row
            // is tapped.
            Text(
                text = stringResource(R.string.date_update_by),
                color = AppTheme.colors.zaobao.textSecondary,
                style = AppTheme.typography.label2
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = ZBDateUtil.getDatetimeLabelForArticleScreen(updatedTime),
                color = AppTheme.colors.zaobao.textSecondary,
                style = AppTheme.typography.label2
            )
            Spacer(modifier = Modifier.width(4.dp))
            // The arrow points up while the publication row is shown. A null contentDescription
            // keeps it out of accessibility labels, and Color.Unspecified keeps the drawable's own
            // colours.
            Icon(
                painter = painterResource(
                    if (showDate.value) {
                        R.drawable.ic_arrow_drop_up
                    } else {
                        R.drawable.ic_arrow_drop_down
                    }
                ),
                contentDescription = null,
                tint = Color.Unspecified
            )
        }
        // The publication row is animated in and out instead of jumping the layout below it.
        AnimatedVisibility(visible = showDate.value) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = stringResource(R.string.date_by),
                    color = AppTheme.colors.zaobao.textSecondary,
                    style = AppTheme.typography.label2
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = ZBDateUtil.getDatetimeLabelForArticleScreen(publicationTime),
                    color = AppTheme.colors.zaobao.textSecondary,
                    style = AppTheme.typography.label2
                )
            }
        }
        // This uses the same 16.dp bottom gap as the single view, so content below sits at the
        // same offset in both cases.
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
private fun ArticleHeaderDateTimeSingle(publicationTime: Long) {
    // This has the same label and formatting as the hidden row of the dual view, but the line is
    // always visible and has no tap handling.
    Column(
        modifier = Modifier.padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.date_by),
                color = AppTheme.colors.zaobao.textSecondary,
                style = AppTheme.typography.label2
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = ZBDateUtil.getDatetimeLabelForArticleScreen(publicationTime),
                color = AppTheme.colors.zaobao.textSecondary,
                style = AppTheme.typography.label2
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Builds sample article data in which every field has a default, and fields not listed keep
 * BffArticleDetailData's own defaults. The default kicker and threads are empty, so no tag row
 * shows. The default times are both positive and differ, so the dual date view is taken; passing
 * equal times exercises the single view instead.
 */
private fun previewArticleData(
    section: String = "示例新闻",
    kicker: String = "",
    storyThreads: List<BffStorySource> = emptyList(),
    storySource: List<BffStorySource> = emptyList(),
    headline: String = "",
    authors: List<BffArticleAuthor> = emptyList(),
    articleCategories: List<String> = emptyList(),
    keywords: List<String> = emptyList(),  // 关键词列表
    publicationTime: Long = 1704067200L,
    updatedTime: Long = 1804067200L
) = BffArticleDetailData(
    kicker = kicker,
    storyThreads = storyThreads,
    section = section,
    publicationTime = publicationTime,
    updatedTime = updatedTime,
    keywords = keywords,
    articleCategories = articleCategories,
    storySource = storySource,
    headline = headline,
    authors = authors
)
