/*
 * Renders an article's AI summary card in one of three forms, chosen from the content's
 * displayMode string, or always fully open for the Synopsis presentation. ArticleAiContentSection
 * is the entry point: it drops content that has no title and no non-blank item, calls onVisible
 * once, and hands off to the expand, collapse or partial composable. The collapse and partial
 * cards keep their open state in remember, keyed on a string built from the content, and report
 * each change through onToggle. The partial preview nests two SubcomposeLayouts. The inner one
 * measures the flattened section text with a TextMeasurer, caps it at two lines, fades the second
 * line and pins a "... expand" suffix where the visible text ends.
 */
package sg.com.selsadex.app.views.details.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import sg.com.selsadex.app.R
import sg.com.selsadex.app.data.source.remote.BffArticleAiRichContent
import sg.com.selsadex.app.data.source.remote.BffArticleAiRichSection
import sg.com.selsadex.theme.AppTheme

/**
 * Corner radius of the collapse card; defaultCornerRadius also points at it.
 */
private val smallCornerRadius = 4.dp

private val mediumCornerRadius = 8.dp

/**
 * Used twice: as the outer margin of the whole section, and as the inner padding of the collapse
 * and partial card headers and bodies.
 */
private val horizontalPadding = 20.dp

private val verticalPadding = 8.dp

private val contentPadding = 16.dp

/**
 * Corner radius the partial card uses; it is the same value as smallCornerRadius, so changing that
 * constant changes both cards.
 */
private val defaultCornerRadius = smallCornerRadius

/**
 * Entry point. With presentation Synopsis the card is always fully expanded and onToggle is never
 * called. Otherwise the content's displayMode picks the form, and onToggle receives the new
 * expanded state after each tap.
 */
@Composable
fun ArticleAiContentSection(
    content: BffArticleAiRichContent,
    presentation: ArticleAiContentType,
    modifier: Modifier = Modifier,
    onVisible: () -> Unit = {},
    onToggle: ((isExpanded: Boolean) -> Unit)? = null,
) {
    // Returning here, before the LaunchedEffect, means onVisible never fires for a title-less card
    // whose items are all blank, even if it has a disclaimer.
    if (!content.shouldShowAiContent()) {
        return
    }

    // Any unknown or blank value falls back to Collapse, so a malformed backend string still
    // renders a card.
    val displayMode = content.displayMode.parseDisplayMode()

    // Keyed on Unit, the effect runs once each time this composable enters composition. It does
    // not run again when content or presentation change while the section stays on screen.
    LaunchedEffect(Unit) {
        onVisible()
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding)
            .padding(bottom = contentPadding),
    ) {
        // The return@Column exits only the Column's content lambda, so the when below is skipped
        // and the padded Column is still emitted.
        if (presentation == ArticleAiContentType.Synopsis) {
            ArticleAiSummaryExpandMode(content = content)
            return@Column
        }

        when (displayMode) {
            AiSummaryDisplayMode.Collapse ->
                ArticleAiSummaryCollapseMode(content = content, onToggle = onToggle)

            AiSummaryDisplayMode.Partial ->
                ArticleAiSummaryPartialMode(content = content, onToggle = onToggle)

            AiSummaryDisplayMode.Expand ->
                ArticleAiSummaryExpandMode(content = content)
        }
    }
}

/**
 * Header row shared by the expand and partial cards: a 24dp decorative icon and a title that fills
 * the remaining width.
 */
@Composable
private fun ArticleAiSummaryFilledCardHeader(title: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_ai_summary),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AppTheme.colors.zaobao.iconSecondaryDefault,
        )
        Spacer(Modifier.width(8.dp))
        // A blank title, including whitespace only, is swapped for the localized default title, so
        // the header never renders empty.
        Text(
            text = title.ifBlank { stringResource(R.string.article_ai_summary_default_title) },
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.zaobao.textEmphasis,
            textAlign = TextAlign.Start,
            style = AppTheme.typography.subHeader2,
        )
    }
}

/**
 * Always-open card with no toggle. Order inside the card is header, a 12dp gap, the full section
 * list with its default 16dp bottom spacing, then the disclaimer if it is not blank.
 */
@Composable
private fun ArticleAiSummaryExpandMode(content: BffArticleAiRichContent, modifier: Modifier = Modifier) {
    val shape = RoundedCornerShape(mediumCornerRadius)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .border(1.dp, AppTheme.colors.zaobao.dividerPrimary, shape)
            .background(AppTheme.colors.zaobao.backgroundPrimary, shape)
            .padding(contentPadding),
    ) {
        ArticleAiSummaryFilledCardHeader(title = content.title)
        Spacer(modifier = Modifier.height(12.dp))
        ArticleAiRichSectionBody(
            sections = content.sections,
            itemStyle = AppTheme.typography.body1,
            itemColor = AppTheme.colors.zaobao.textPrimary,
            bulletStyle = AppTheme.typography.body1,
            bulletColor = AppTheme.colors.zaobao.textPrimary,
        )
        AiDisclaimerText(content.disclaimer)
    }
}

/**
 * Card whose body is hidden until the header row is tapped. Each tap flips isExpanded and passes
 * the new value to onToggle, so the first tap reports true.
 */
@Composable
private fun ArticleAiSummaryCollapseMode(
    content: BffArticleAiRichContent,
    modifier: Modifier = Modifier,
    onToggle: ((isExpanded: Boolean) -> Unit)? = null,
) {
    // The key is rebuilt when title, displayMode, disclaimer or sections change. isExpanded and the
    // interaction source below are remembered against it, so a new key brings the card back to
    // collapsed.
    val sectionsKey = remember(content.title, content.displayMode, content.disclaimer, content.sections) {
        content.buildSectionsKey()
    }
    var isExpanded by remember(sectionsKey) {
        mutableStateOf(false)
    }
    val shape = RoundedCornerShape(smallCornerRadius)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .border(1.dp, AppTheme.colors.zaobao.dividerPrimary, shape)
            .background(AppTheme.colors.zaobao.backgroundPrimary, shape),
    ) {
        val interactionSource = remember(sectionsKey) {
            MutableInteractionSource()
        }
        // Only the header row is clickable. indication = null removes the ripple, so the arrow
        // icon is the only visual sign of the state.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        isExpanded = !isExpanded
                        onToggle?.invoke(isExpanded)
                    },
                )
                .padding(horizontal = horizontalPadding, vertical = verticalPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_ai_summary),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AppTheme.colors.zaobao.iconSecondaryDefault,
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = content.title.ifBlank { stringResource(R.string.article_ai_summary_default_title) },
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.zaobao.textEmphasis,
                textAlign = TextAlign.Start,
                style = AppTheme.typography.subHeader2,
            )
            // The arrow icon follows isExpanded: up when open, down when closed.
            Icon(
                painter = painterResource(
                    if (isExpanded) R.drawable.ic_arrow_drop_up else R.drawable.ic_arrow_drop_down,
                ),
                contentDescription = null,
                tint = AppTheme.colors.zaobao.iconSecondaryDefault,
            )
        }

        // AnimatedVisibility animates the body in and out. While collapsed, the body is not
        // composed at all.
        AnimatedVisibility(visible = isExpanded) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = horizontalPadding)
                    .padding(bottom = contentPadding),
            ) {
                ArticleAiRichSectionBody(
                    sections = content.sections,
                    itemStyle = AppTheme.typography.body1,
                    itemColor = AppTheme.colors.zaobao.textPrimary,
                    bulletStyle = AppTheme.typography.body1,
                    bulletColor = AppTheme.colors.zaobao.textPrimary,
                )
                AiDisclaimerText(content.disclaimer)
            }
        }
    }
}

/**
 * Card that starts as a two-line preview with a fade and an "expand" link, and can open to the
 * full text. Opening is done by tapping anywhere on the card. Closing is done only through the
 * collapse link at the bottom, and onToggle receives true or false to match.
 */
@Composable
private fun ArticleAiSummaryPartialMode(
    content: BffArticleAiRichContent,
    modifier: Modifier = Modifier,
    onToggle: ((isExpanded: Boolean) -> Unit)? = null,
) {
    // Same keying as the collapse card: a new key resets the card to the preview and drops the
    // remembered interaction sources.
    val sectionsKey = remember(content.title, content.displayMode, content.disclaimer, content.sections) {
        content.buildSectionsKey()
    }
    var isFullyExpanded by remember(sectionsKey) {
        mutableStateOf(false)
    }
    // Both labels are read in composition so they can be passed into layout code, which has no
    // access to resources.
    val expandText = stringResource(R.string.article_ai_summary_expand)
    val collapseText = stringResource(R.string.article_ai_summary_collapse)
    val interactionSource = remember(sectionsKey) {
        MutableInteractionSource()
    }
    val shape = RoundedCornerShape(defaultCornerRadius)

    // The whole card, header included, is the expand target. Once expanded, the modifier falls
    // back to an empty Modifier, so taps on the open text do nothing and only the collapse link
    // responds.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .border(1.dp, AppTheme.colors.zaobao.dividerPrimary, shape)
            .background(AppTheme.colors.zaobao.backgroundPrimary, shape)
            .then(
                if (!isFullyExpanded && content.shouldShowAiContent()) {
                    // Role.Button lets accessibility services announce the preview as a button
                    // even though no ripple is drawn.
                    Modifier.clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        role = Role.Button,
                        onClick = {
                            isFullyExpanded = true
                            onToggle?.invoke(true)
                        },
                    )
                } else {
                    Modifier
                },
            ),
    ) {
        ArticleAiSummaryFilledCardHeader(
            title = content.title,
            modifier = Modifier.padding(
                horizontal = horizontalPadding,
                vertical = verticalPadding,
            ),
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = horizontalPadding)
                .padding(bottom = contentPadding),
        ) {
            // The preview is drawn only when there is content, so a card with a title but no items
            // shows just the header while collapsed.
            if (!isFullyExpanded) {
                if (content.shouldShowAiContent()) {
                    ArticleAiSummaryPartialCollapsedRichBody(
                        sections = content.sections,
                        expandLabel = expandText,
                    )
                }
            } else {
                // spacing = 0.dp removes the body's bottom padding. The fixed 12dp spacer below
                // provides the gap before the disclaimer instead.
                ArticleAiRichSectionBody(
                    sections = content.sections,
                    itemStyle = AppTheme.typography.body1,
                    itemColor = AppTheme.colors.zaobao.textPrimary,
                    bulletStyle = AppTheme.typography.body1,
                    bulletColor = AppTheme.colors.zaobao.textPrimary,
                    spacing = 0.dp,
                )
                Spacer(modifier = Modifier.height(12.dp))
                AiDisclaimerText(content.disclaimer)
                // contentAlignment is TopStart, but the link overrides it with CenterEnd, so the
                // collapse text sits at the right edge of the card.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Remembered inside the expanded branch, so the source is created again each
                    // time the card opens.
                    val collapseInteractionSource = remember(sectionsKey) {
                        MutableInteractionSource()
                    }
                    Text(
                        text = collapseText,
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .clickable(
                                interactionSource = collapseInteractionSource,
                                indication = null,
                                onClick = {
                                    isFullyExpanded = false
                                    onToggle?.invoke(false)
                                },
                            ),
                        style = AppTheme.typography.body1.copy(
                            color = AppTheme.colors.zaobao.linkInComponentBrandSecondary,
                            textDecoration = TextDecoration.Underline,
                        ),
                    )
                }
            }
        }
    }
}

/**
 * Wraps the measured preview in a full-width SubcomposeLayout. clip(RectangleShape) keeps the
 * suffix and fade from drawing outside the card's padded body.
 */
@Composable
private fun ArticleAiSummaryPartialCollapsedRichBody(
    sections: List<BffArticleAiRichSection>,
    expandLabel: String,
    modifier: Modifier = Modifier,
) {
    SubcomposeLayout(
        modifier = modifier
            .fillMaxWidth()
            .clip(RectangleShape),
    ) { constraints -> measurePartialCollapsedRichBody(sections, expandLabel, constraints) }
}

/**
 * Shared renderer that turns sections into stacked Text rows. Non-bullet items use itemStyle and
 * itemColor. Bullet items use bulletStyle and bulletColor for both the glyph and the text. spacing
 * is the bottom padding after the last item.
 */
@Composable
fun ArticleAiRichSectionBody(
    sections: List<BffArticleAiRichSection>,
    modifier: Modifier = Modifier,
    itemStyle: TextStyle = AppTheme.typography.body2,
    itemColor: Color = AppTheme.colors.zaobao.textSecondary,
    bulletStyle: TextStyle = AppTheme.typography.body2,
    bulletColor: Color = AppTheme.colors.zaobao.textSecondary,
    spacing: Dp = 16.dp,
) {
    // Items are trimmed and blank ones dropped. A section whose items are all blank therefore adds
    // nothing, and an empty section list yields only the bottom padding.
    Column(modifier = modifier.fillMaxWidth().padding(bottom = spacing)) {
        sections.forEach { section ->
            val type = section.type.lowercase()
            section.items.mapNotNull { it.trim().takeIf(String::isNotBlank) }.forEach { item ->
                if (type == "bullets") {
                    // The "• " glyph sits in its own Text, so wrapped lines of the item stay
                    // aligned after the bullet rather than under it.
                    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp)) {
                        Text(text = "• ", color = bulletColor, style = bulletStyle)
                        Text(
                            text = item,
                            modifier = Modifier.weight(1f),
                            color = bulletColor,
                            textAlign = TextAlign.Start,
                            style = bulletStyle,
                        )
                    }
                } else {
                    Text(
                        text = item,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 4.dp),
                        color = itemColor,
                        textAlign = TextAlign.Start,
                        style = itemStyle,
                    )
                }
            }
        }
    }
}

/**
 * Renders nothing for a blank disclaimer, so callers can pass it through unconditionally.
 */
@Composable
private fun AiDisclaimerText(text: String) {
    if (text.isBlank()) {
        return
    }

    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        color = AppTheme.colors.zaobao.textSecondary,
        textAlign = TextAlign.Start,
        style = AppTheme.typography.label2,
    )
}

/**
 * True when the title is non-blank or at least one item in any section is non-blank. The
 * disclaimer and the section types play no part; for example, a blank title with sections [["", "
 * "]] returns false.
 */
fun BffArticleAiRichContent.shouldShowAiContent(): Boolean {
    return title.isNotBlank() || sections.any { section -> section.items.any { it.isNotBlank() } }
}

/**
 * Matching is trimmed and case-insensitive, so " Partial " gives Partial, while "", "collapse" and
 * any unknown word give Collapse.
 */
private fun String.parseDisplayMode(): AiSummaryDisplayMode {
    return when (trim().lowercase()) {
        "partial" -> AiSummaryDisplayMode.Partial
        "expand" -> AiSummaryDisplayMode.Expand
        else -> AiSummaryDisplayMode.Collapse
    }
}

/**
 * Draws the full flattened text, capped at two lines with clipping rather than an ellipsis. Its
 * measured height becomes the height of the whole preview.
 */
@androidx.compose.runtime.Composable
private fun PartialRichBodyText(
    text: AnnotatedString,
    textColor: Color,
    textStyle: TextStyle,
) {
    // maxLines = 2 here must match the two-line TextMeasurer pass in
    // measurePartialCollapsedLayout. Otherwise the fade and suffix would not line up with the
    // rendered lines.
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        color = textColor,
        overflow = TextOverflow.Clip,
        softWrap = true,
        maxLines = 2,
        style = textStyle,
    )
}

/**
 * Layer drawn over the two-line text. It can fade the second line into the background and always
 * places the suffix on the bottom line at fadeStartX. Its height is pinned to measuredHeight so
 * BottomStart lands on the text's last line.
 */
@androidx.compose.runtime.Composable
private fun PartialRichOverlay(
    textLayoutResult: TextLayoutResult,
    measuredWidth: Int,
    measuredHeight: Int,
    showOverlay: Boolean,
    fadeStartX: Float,
    backgroundPrimary: Color,
    suffixAnnotatedString: AnnotatedString,
    textPrimary: Color,
    linkTextStyle: TextStyle,
    density: Density,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(with(density) { measuredHeight.toDp() }),
        contentAlignment = Alignment.TopStart,
    ) {
        // The fade is drawn only when the full text wraps to more than two lines and the capped
        // layout really has a second line. Text that fits in two lines gets the suffix but no
        // fade.
        if (showOverlay && textLayoutResult.lineCount >= 2) {
            // Line index 1 is the second line. Its top and bottom in pixels bound the fade band,
            // and the bottom is clamped so the band never passes the overlay's height.
            val overlayTop = textLayoutResult.getLineTop(1)
            val overlayBottom = textLayoutResult.getLineBottom(1)
                .coerceAtMost(measuredHeight.toFloat())

            Canvas(modifier = Modifier.fillMaxSize()) {
                drawFadeGradient(
                    top = overlayTop,
                    bottom = overlayBottom,
                    width = measuredWidth.toFloat(),
                    color = backgroundPrimary,
                )
            }
        }

        // The suffix gets an opaque background in the card colour, so it hides whatever text lies
        // under it on the last line.
        Text(
            text = suffixAnnotatedString,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .offset(x = (fadeStartX / density.density).dp, y = 0.dp)
                .background(backgroundPrimary)
                .clip(RectangleShape),
            color = textPrimary,
            overflow = TextOverflow.Clip,
            softWrap = false,
            maxLines = 1,
            style = linkTextStyle,
        )
    }
}

// Fades the given band from transparent into the background colour.
private fun DrawScope.drawFadeGradient(
    top: Float,
    bottom: Float,
    width: Float,
    color: Color,
) {
    // A zero or negative band or width means nothing to fill, so drawing is skipped.
    val height = bottom - top
    if (height <= 0f || width <= 0f) {
        return
    }

    val transparent = color.copy(alpha = 0f)

    // The gradient runs from fully transparent at the band's top to the solid colour at 85% of its
    // height. The bottom part of the line is fully covered, and the text above it fades out.
    drawRect(
        brush = Brush.verticalGradient(
            0.0f to transparent,
            0.85f to color,
            1.0f to color,
            startY = top,
            endY = bottom,
        ),
        topLeft = Offset(0f, top),
        size = Size(width, height),
    )
}

/**
 * Outer measure pass: it measures the subcomposed preview at the parent's width with unbounded
 * height, then reports the parent's maxWidth and the child's height as its own size.
 */
private fun SubcomposeMeasureScope.measurePartialCollapsedRichBody(
    sections: List<BffArticleAiRichSection>,
    expandLabel: String,
    constraints: Constraints,
): MeasureResult {
    val measuredWidth = constraints.maxWidth
    val measuredWidthConstraints = constraints.copy(maxHeight = Constraints.Infinity)
    val bodyContent = subcompose("partialCollapsedRich") {
        ArticleAiPartialCollapsedRichContent(
            sections = sections,
            expandLabel = expandLabel,
        )
    }
    val bodyPlaceable = bodyContent.first().measure(measuredWidthConstraints)

    return layout(measuredWidth, bodyPlaceable.height) {
        bodyPlaceable.place(0, 0)
    }
}

// Lays out the text capped at two lines and places the "... expand" suffix
// over the end of the last visible line.
private fun SubcomposeMeasureScope.measurePartialCollapsedLayout(
    textMeasurer: TextMeasurer,
    annotatedString: AnnotatedString,
    textStyle: TextStyle,
    density: Density,
    suffixAnnotatedString: AnnotatedString,
    linkTextStyle: TextStyle,
    textPrimary: Color,
    backgroundPrimary: Color,
    constraints: Constraints,
): MeasureResult {
    val measuredWidth = constraints.maxWidth
    val layoutDirection = layoutDirection

    // A zero width would make the text measurements meaningless, so the preview collapses to an
    // empty 0×0 layout.
    if (measuredWidth <= 0) {
        return layout(0, 0) {}
    }

    // The unlimited-lines pass is used only to learn whether the text runs past two lines, which
    // decides whether the fade is drawn.
    val fullWrappedLayout = textMeasurer.measure(
        text = annotatedString,
        style = textStyle,
        overflow = TextOverflow.Clip,
        softWrap = true,
        maxLines = Int.MAX_VALUE,
        constraints = Constraints(maxWidth = measuredWidth),
        layoutDirection = layoutDirection,
    )
    val shouldShowOverlay = fullWrappedLayout.lineCount > 2
    val cappedTwoLineLayout = textMeasurer.measure(
        text = annotatedString,
        style = textStyle,
        overflow = TextOverflow.Clip,
        softWrap = true,
        maxLines = 2,
        constraints = Constraints(maxWidth = measuredWidth),
        layoutDirection = layoutDirection,
    )
    // Clamped into 0..1: one line gives 0, two lines give 1. An empty layout also gives 0, which
    // the next step treats separately.
    val secondLineIndex = (cappedTwoLineLayout.lineCount - 1).coerceAtLeast(0).coerceAtMost(1)
    // Last line that has visible content, falling back to the last line itself.
    val secondLineWithContent = if (cappedTwoLineLayout.lineCount == 0) {
        -1
    } else {
        (0..secondLineIndex).lastOrNull { lineIndex ->
            val lineStart = cappedTwoLineLayout.getLineStart(lineIndex)
            // visibleEnd = true leaves out trailing whitespace and the line break, so a line
            // holding only a break counts as empty. The search then falls back to the line above.
            val lineEnd = cappedTwoLineLayout.getLineEnd(lineIndex, visibleEnd = true)
            lineEnd > lineStart
        } ?: secondLineIndex
    }
    val autoFadeStart = when {
        secondLineWithContent < 0 -> 0f
        else -> {
            val lineStart = cappedTwoLineLayout.getLineStart(secondLineWithContent)
            val lineEnd = cappedTwoLineLayout.getLineEnd(secondLineWithContent, visibleEnd = true)
            if (lineEnd <= lineStart) {
                // For a line with no visible characters, the line's right edge is used instead, so
                // there is no character index to read a bounding box from.
                cappedTwoLineLayout.getLineRight(secondLineWithContent)
            } else {
                // The right edge of the last visible character's box is where the text ends. The
                // suffix starts there when it fits.
                cappedTwoLineLayout.getBoundingBox(lineEnd - 1).right
            }
        }
    }.coerceIn(0f, measuredWidth.toFloat())
    // Text ending within 6dp of the right edge is treated as cut off, because the two-line cap
    // usually stops text right at the edge.
    val isTruncated =
        autoFadeStart >= measuredWidth - with(density) { 6.dp.toPx() }
    // Measured on one line with no width limit, so this is the suffix's natural width even when it
    // is wider than the card.
    val suffixWidth = textMeasurer.measure(
        text = suffixAnnotatedString,
        style = linkTextStyle,
        overflow = TextOverflow.Clip,
        softWrap = false,
        maxLines = 1,
        constraints = Constraints(maxWidth = Constraints.Infinity),
        layoutDirection = layoutDirection,
    ).size.width
    // If the text is cut off, or the suffix would run past the edge, the suffix is right-aligned
    // at width minus suffix width, floored at 0. Otherwise it follows the text directly.
    val visibleTextWidth = if (isTruncated) {
        (measuredWidth - suffixWidth).toFloat().coerceAtLeast(0f)
    } else if (autoFadeStart + suffixWidth <= measuredWidth) {
        autoFadeStart
    } else {
        (measuredWidth - suffixWidth).toFloat().coerceAtLeast(0f)
    }
    // A second line that ends within 24dp of the left edge would put the suffix almost at the line
    // start, so in that case the suffix is pushed to the right edge instead.
    val nearRightEdgeThreshold = with(density) { 24.dp.toPx() }
    val fadeStartX = if (
        cappedTwoLineLayout.lineCount >= 2 &&
        visibleTextWidth <= nearRightEdgeThreshold
    ) {
        (measuredWidth - suffixWidth).toFloat().coerceAtLeast(0f)
    } else {
        visibleTextWidth
    }
    val measuredWidthConstraints = constraints.copy(maxHeight = Constraints.Infinity)
    val bodyContent = subcompose("partialRichBody") {
        PartialRichBodyText(
            text = annotatedString,
            textColor = textPrimary,
            textStyle = textStyle,
        )
    }
    // The body is measured first because its height is needed to size the overlay, and subcompose
    // order sets the order of the two layers.
    val bodyPlaceable = bodyContent.first().measure(measuredWidthConstraints)
    val measuredHeight = bodyPlaceable.height

    val overlayContent = subcompose("partialRichOverlay") {
        PartialRichOverlay(
            textLayoutResult = cappedTwoLineLayout,
            measuredWidth = measuredWidth,
            measuredHeight = measuredHeight,
            showOverlay = shouldShowOverlay,
            fadeStartX = fadeStartX,
            backgroundPrimary = backgroundPrimary,
            suffixAnnotatedString = suffixAnnotatedString,
            textPrimary = textPrimary,
            linkTextStyle = linkTextStyle,
            density = density,
        )
    }
    // The overlay gets the same width and height as the body, so the fade rows and the
    // bottom-aligned suffix share the body's coordinate space.
    val overlayPlaceable = overlayContent.first().measure(
        Constraints(
            maxWidth = measuredWidth,
            maxHeight = measuredHeight,
        )
    )

    // Both layers are placed at the origin, with the overlay second so it draws on top of the
    // text.
    return layout(measuredWidth, measuredHeight) {
        bodyPlaceable.place(0, 0)
        overlayPlaceable.place(0, 0)
    }
}

/**
 * Gathers theme colours, styles, density and a TextMeasurer in composition, then hands them to the
 * layout-phase measurement, which cannot read composition locals itself.
 */
@androidx.compose.runtime.Composable
private fun ArticleAiPartialCollapsedRichContent(
    sections: List<BffArticleAiRichSection>,
    expandLabel: String,
) {
    val textStyle = AppTheme.typography.body1.copy(
        color = AppTheme.colors.zaobao.textPrimary,
    )
    val textPrimary = AppTheme.colors.zaobao.textPrimary
    val backgroundPrimary = AppTheme.colors.zaobao.backgroundPrimary
    val linkTextStyle = SpanStyle(
        color = AppTheme.colors.zaobao.linkInComponentBrandSecondary,
        textDecoration = TextDecoration.Underline,
    )
    // The suffix is a plain "... " followed by the expand label in the underlined link style.
    val suffixAnnotatedString = remember(expandLabel, linkTextStyle) {
        buildAnnotatedString {
            append("... ")
            withStyle(linkTextStyle) {
                append(expandLabel)
            }
        }
    }
    val density = LocalDensity.current
    val textMeasurer = rememberTextMeasurer()
    // Becomes true only when every section is a bullet list. A mix of bullet and plain sections
    // gets no hanging indent. An empty list also counts as all bullets, because all() on an empty
    // list is true.
    val usesBullets = remember(sections) {
        sections.all { section ->
            section.type.equals("bullets", ignoreCase = true)
        }
    }
    // When every section is a bullet list, wrapped lines are indented past the bullet.
    val effectiveTextStyle = remember(textStyle, textMeasurer, density, usesBullets) {
        if (!usesBullets) {
            textStyle
        } else {
            // The bullet's pixel width is converted to sp by dividing by density and fontScale.
            // For example, 30px at density 3 and fontScale 1 gives 10sp, which indents every line
            // after the first of each paragraph.
            val bulletWidthPx = textMeasurer.measure(
                text = AnnotatedString("• "),
                style = textStyle,
                constraints = Constraints(maxWidth = Constraints.Infinity),
            ).size.width
            textStyle.copy(
                textIndent = TextIndent(
                    firstLine = 0.sp,
                    restLine = (bulletWidthPx / (density.density * density.fontScale)).sp,
                ),
            )
        }
    }
    // Rebuilt only when the section list changes. The flattened string is then measured several
    // times per layout pass.
    val bodyAnnotatedString = remember(sections) {
        buildSectionsText(sections)
    }

    SubcomposeLayout(
        modifier = Modifier.fillMaxWidth(),
    ) { constraints ->
        measurePartialCollapsedLayout(
            textMeasurer = textMeasurer,
            annotatedString = bodyAnnotatedString,
            textStyle = effectiveTextStyle,
            density = density,
            suffixAnnotatedString = suffixAnnotatedString,
            linkTextStyle = textStyle,
            textPrimary = textPrimary,
            backgroundPrimary = backgroundPrimary,
            constraints = constraints,
        )
    }
}

/**
 * Flattens all sections into one string, one item per line. For example, a bullet section ["A", "
 * ", "B"] followed by a plain section ["C"] gives "• A\n• B\nC".
 */
private fun buildSectionsText(sections: List<BffArticleAiRichSection>): AnnotatedString {
    return buildAnnotatedString {
        var hasRenderedLine = false
        sections.forEach { section ->
            val isBullets = section.type.equals("bullets", ignoreCase = true)
            section.items.mapNotNull { it.trim().takeIf(String::isNotBlank) }.forEach { item ->
                if (hasRenderedLine) {
                    append('\n')
                }
                if (isBullets) {
                    append("• ")
                }
                append(item)
                hasRenderedLine = true
            }
        }
    }
}

/**
 * Type and items are joined with a separator, so splitting or merging items changes the key even
 * when their text is the same.
 */
private fun BffArticleAiRichSection.sectionKey(): String {
    return "$type:${items.joinToString("\u0001")}"
}

// Key used to reset the expanded state when the sections change.
private fun BffArticleAiRichContent.buildSectionsKey(): String {
    return sections.joinToString("|") { section -> section.sectionKey() }
}
