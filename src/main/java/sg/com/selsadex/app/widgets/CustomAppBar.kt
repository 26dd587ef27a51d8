/*
 * Builds a screen's top app bar inside SphAppBar, either from a caller-supplied composable or from
 * a standard toolbar row. The row runs left to right: an optional back button or gap, a centre
 * section chosen by the CustomAppBarContent variant, then the visible action buttons or a gap. The
 * centre section always takes a weight of 1f, so it absorbs whatever width the fixed-size leading
 * and trailing parts leave. ActionButtonIcon draws each action button's drawable.
 */
package sg.com.selsadex.app.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIos
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import sg.com.selsadex.app.R
import sg.com.selsadex.app.theme.minAppBarHeight
import sg.com.selsadex.app.theme.toolBarHorizontalGap
import sg.com.selsadex.app.theme.toolBarTitle
import sg.com.selsadex.theme.AppTheme

/**
 * When trailing is non-null it replaces the whole toolbar, so appBarContent, showGap,
 * actionButtons and onNavigationClick have no effect in that case.
 */
@Composable
fun CustomAppBar(
    appBarContent: CustomAppBarContent,
    modifier: Modifier = Modifier,
    showGap: Boolean = true,
    actionButtons: List<CustomAppBarActionButton> = emptyList(),
    onNavigationClick: (() -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
) {
    SphAppBar(
        modifier = modifier,
        content = {
            if (trailing != null) {
                // The caller's composable is the bar's only content here; no back button, title or
                // action buttons are added around it.
                trailing.invoke()
            } else {
                BuildToolbar(appBarContent, showGap, actionButtons, onNavigationClick)
            }
        },
    )
}

/**
 * showGap only adds a spacer on a side that has nothing else on it: the left when there is no
 * navigation callback, and the right when no action button is visible.
 */
@Composable
private fun BuildToolbar(
    content: CustomAppBarContent,
    showGap: Boolean,
    actionButtons: List<CustomAppBarActionButton>,
    onNavigationClick: (() -> Unit)?,
) {
    // The row is at least minAppBarHeight tall but can grow taller if its content needs more
    // height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .defaultMinSize(
                minHeight = minAppBarHeight,
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The back button appears only when a click callback is supplied. A null callback means
        // the bar shows no navigation icon at all.
        if (onNavigationClick != null) {
            Row(
                modifier = Modifier.padding(AppTheme.dimens.padding_tiny),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                IconButton(onClick = { onNavigationClick() }) {
                    Icon(imageVector = Icons.Default.ArrowBackIos, contentDescription = "")
                }
            }
        } else if (showGap) {
            // Add a horizontal gap when there are no navigation icons
            Spacer(modifier = Modifier.width(toolBarHorizontalGap))
        }

        // Content with flexible width
        when (content) {
            is CustomAppBarContent.ComposableContent -> {
                // The Box takes the width left after the leading and trailing parts and centres
                // the custom content in it. It repeats the minimum height so that short content is
                // still centred on the full bar height.
                Box(
                    modifier = Modifier.weight(1f).defaultMinSize(
                        minHeight = minAppBarHeight,
                    ),
                    contentAlignment = Alignment.Center,
                ) { content.content() }
            }

            is CustomAppBarContent.DrawableTitle -> {
                // Image has a fixed intrinsic size.
                // By setting weight=1f and fill=true, we instruct the Row to give
                // the Image a width equal to the remaining space in the Row.
                Image(
                    painter = painterResource(id = content.drawableRes),
                    contentDescription = stringResource(R.string.title),
                    modifier = Modifier.weight(weight = 1f, fill = true).wrapContentHeight(),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.FillHeight,
                )
            }

            is CustomAppBarContent.TextTitle -> {
                // Give the Text a weight of 1f to fill the remaining space in the Row.
                Text(
                    text = content.title,
                    modifier = Modifier.weight(weight = 1f, fill = true).wrapContentHeight(),
                    textAlign = TextAlign.Center, // Center the text within its allocated space
                    maxLines = content.maxLines ?: Int.MAX_VALUE,
                    style = content.textStyle ?: toolBarTitle,
                )
            }

            // This weighted spacer is still needed when there is no title. Because the row uses
            // Arrangement.Start, the action buttons would otherwise sit right after the back
            // button instead of at the far edge.
            CustomAppBarContent.EmptyContent -> {
                Spacer(modifier = Modifier.weight(1f))
            }
        }

        // Action buttons
        val visibleButtons = actionButtons.filter { it.isVisible }
        // Hidden buttons are dropped before checking for emptiness, so a list with only hidden
        // buttons counts as none. For example, two buttons that both have isVisible false give an
        // empty list, and the right-hand gap is shown if showGap is true.
        if (visibleButtons.isNotEmpty()) {
            visibleButtons.forEach { button ->
                IconButton(
                    onClick = { button.onClick() },
                    modifier = Modifier.padding(AppTheme.dimens.padding_normal),
                ) {
                    // Each button keeps its list order and gets its own padding_normal padding, so
                    // the buttons' total width grows with how many are visible.
                    ActionButtonIcon(button)
                }
            }
        } else if (showGap) {
            // Add a horizontal gap when there are no action buttons
            Spacer(modifier = Modifier.width(toolBarHorizontalGap))
        }
    }
}

/** One action button's icon from its drawable; a null tint keeps the drawable's own colours. */
@Composable
private fun ActionButtonIcon(button: CustomAppBarActionButton) {
    // Color.Unspecified makes Icon draw the painter without a colour filter, unlike its default
    // tint.
    Icon(
        painter = painterResource(button.drawableRes),
        contentDescription = null,
        tint = button.drawableTint ?: Color.Unspecified,
    )
}
