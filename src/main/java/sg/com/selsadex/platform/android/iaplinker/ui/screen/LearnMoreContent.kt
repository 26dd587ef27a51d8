/*
 * Renders a vertically scrolling panel with a title row, an optional dismiss button and a list of
 * collapsible sections, each followed by a divider. LearnMoreContent keeps one expansion state per
 * section in a snapshot map keyed by list position. For each section it passes the current state
 * and a toggle callback to the private SectionHeader. A section's linked body text is built
 * through the AnnotatedLinkHandler only while that section is shown. Each toggle flips the stored
 * state and reports the section and its new direction to onLearnMoreSectionClicked, and the two
 * previews show the same English data collapsed and expanded.
 */
package sg.com.selsadex.platform.android.iaplinker.ui.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import sg.com.selsadex.platform.android.iaplinker.R
import sg.com.selsadex.platform.android.iaplinker.config.LearnMoreSectionConfig
import sg.com.selsadex.platform.android.iaplinker.core.AnnotatedLink
import sg.com.selsadex.platform.android.iaplinker.core.AnnotatedLinkHandler
import sg.com.selsadex.platform.android.iaplinker.core.LearnMoreSectionClickedData
import sg.com.selsadex.platform.android.iaplinker.ui.theme.IAPLinkerTheme

/**
 * The state map is remembered without keys, so stored states belong to positions rather than to
 * section objects: if the sections list is reordered or shortened, a stored state stays with its
 * index. A later change to initialExpandState only affects sections that have never been toggled.
 */
@Composable
fun LearnMoreContent(
    title: AnnotatedString,
    sectionIconColor: Color,
    sections: ImmutableList<LearnMoreSectionConfig>,
    annotatedLinkHandler: AnnotatedLinkHandler,
    onLearnMoreSectionClicked: (LearnMoreSectionClickedData) -> Unit,
    onLinkClicked: (AnnotatedLink) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    dismissIcon: (@Composable () -> Unit)? = null,
    initialExpandState: Boolean = false
) {
    // Expansion state per section index; sections not yet toggled fall back to initialExpandState
    val expandedStates = remember { mutableStateMapOf<Int, Boolean>() }
    Column(
        modifier = modifier
            .padding(horizontal = 24.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
        ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {
            // weight(1f) lets the title take the width left after the 48dp dismiss button, so
            // centred text is centred within that remaining width rather than the full row. Text
            // past six lines is cut with an ellipsis.
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 4.dp, bottom = 24.dp),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 6,
                style = MaterialTheme.typography.headlineMedium
            )
            // With no dismissIcon there is no button, and onDismiss is never called from this
            // composable.
            if (dismissIcon != null) {
                IconButton(
                    modifier = Modifier.size(48.dp),
                    onClick = onDismiss,
                    content = { dismissIcon() }
                )
            }
        }

        sections.forEachIndexed { index, sectionConfig ->

            val isExpanded = expandedStates[index] ?: initialExpandState
            // isExpanded is one of the keys, so a new lambda is built every time the state flips,
            // and the captured !isExpanded always matches the value shown. For example, with
            // initialExpandState false, the first click on index 2 stores true and reports
            // toExpand = true. The next recomposition reads true and builds a lambda that will
            // store false.
            val onClicked = remember(
                expandedStates,
                index,
                isExpanded,
                onLearnMoreSectionClicked,
                sectionConfig
            ) {
                {
                    // Writing to the snapshot map schedules recomposition; the callback then runs
                    // synchronously with the same new value.
                    expandedStates[index] = !isExpanded
                    onLearnMoreSectionClicked(
                        LearnMoreSectionClickedData(
                            section = sectionConfig,
                            isExpanded = !isExpanded
                        )
                    )
                }
            }

            SectionHeader(
                text = sectionConfig.title,
                isExpanded = isExpanded,
                iconColor = sectionIconColor,
                onClicked = onClicked,
                modifier = Modifier.fillMaxWidth()
            )
            // The body is not composed while a section is fully collapsed, so build runs only for
            // expanded or animating sections. The current LocalUriHandler is handed to build for
            // opening links.
            AnimatedVisibility(isExpanded) {
                val text = annotatedLinkHandler.build(
                    sectionConfig.content,
                    onLinkClicked = onLinkClicked,
                    uriHandler = LocalUriHandler.current
                )
                Text(
                    text = text,
                    modifier = Modifier
                        .padding(top = 0.dp, bottom = 16.dp)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
            // Every section, the last included, ends with a divider.
            HorizontalDivider(modifier = Modifier.padding(top = 4.dp, bottom = 16.dp))
        }
    }
}

@Composable
@PreviewLightDark
@PreviewScreenSizes
fun LearnMoreContentPreview(modifier: Modifier = Modifier) {
    IAPLinkerTheme() {
        Surface(
            modifier = modifier.fillMaxWidth(),
        ) {
            // Uses the default initialExpandState of false and no dismissIcon, so all sections
            // start collapsed and no dismiss button appears.
            LearnMoreContent(
                title = LocalizedPreviewData.LOCAL_EN.defaultLearnMore.title,
                sectionIconColor = Color(0xFF0055FF),
                sections = LocalizedPreviewData.LOCAL_EN.defaultLearnMore.sections,
                onLearnMoreSectionClicked = {},
                onLinkClicked = {},
                onDismiss = {},
                annotatedLinkHandler = LocalizedPreviewData.LOCAL_EN.annotatedLinkHandler
            )
        }
    }
}

@Composable
@PreviewLightDark
@PreviewScreenSizes
fun LearnMoreContentExpandedPreview(modifier: Modifier = Modifier) {
    IAPLinkerTheme() {
        Surface(
            modifier = modifier.fillMaxWidth(),
        ) {
            // Same data, but initialExpandState true makes every untoggled section start expanded.
            LearnMoreContent(
                title = LocalizedPreviewData.LOCAL_EN.defaultLearnMore.title,
                sectionIconColor = Color(0xFF0055FF),
                sections = LocalizedPreviewData.LOCAL_EN.defaultLearnMore.sections,
                onLearnMoreSectionClicked = {},
                onLinkClicked = {},
                onDismiss = {},
                annotatedLinkHandler = LocalizedPreviewData.LOCAL_EN.annotatedLinkHandler,
                initialExpandState = true
            )
        }
    }
}

/**
 * Holds no state of its own: it shows the state it is given and forwards clicks. The row is at
 * least 48dp tall so it stays a usable touch target.
 */
@Composable
private fun SectionHeader(
    text: AnnotatedString,
    isExpanded: Boolean,
    iconColor: Color,
    onClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .heightIn(min = 48.dp)
            .clickable(onClick = remember(onClicked) { { onClicked() } }),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.titleMedium
        )
        // The arrow points up when expanded and down when collapsed. It is tinted with iconColor
        // and has no content description of its own.
        Image(
            imageVector = ImageVector.vectorResource(
                id = if (isExpanded) {
                    R.drawable.outline_expand_less_24
                } else {
                    R.drawable.outline_expand_more_24
                }
            ),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(
                color = iconColor
            )
        )
    }
}
