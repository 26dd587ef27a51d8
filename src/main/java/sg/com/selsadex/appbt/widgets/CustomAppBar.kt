/*
 * Draws a toolbar-style app bar inside SphAppBar, laid out as one row: a back button or leading
 * gap, a middle area whose form depends on the CustomAppBarContent variant, then the visible
 * action buttons or a trailing gap. CustomAppBar decides whether extra content is stacked under
 * that row, and BuildToolbar builds the row itself. The four previews render one variant each.
 */
package sg.com.selsadex.appbt.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import sg.com.selsadex.app.widgets.SphAppBar
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.theme.AppTheme
import sg.com.selsadex.appbt.theme.minAppBarHeight
import sg.com.selsadex.appbt.theme.toolBarHorizontalGap
import sg.com.selsadex.appbt.theme.toolBarTitle

/**
 * Passing null for actionButtons is different from passing an empty list. Null lets defaultSpacer
 * add a trailing gap, while an empty list draws no buttons and no gap.
 */
@Composable
fun CustomAppBar(
    appBarContent: CustomAppBarContent,
    modifier: Modifier = Modifier,
    defaultSpacer: Boolean = true,
    actionButtons: List<CustomAppBarActionButton>? = listOf(),
    onBackClick: (() -> Unit)? = null,
    /**
     *  Additional content below toolbar
     */
    content: (@Composable () -> Unit)? = null,
) {
    SphAppBar(modifier) {
        // The Column exists only when extra content is given, so the toolbar appears first and the
        // content directly under it. Otherwise the row is placed straight into SphAppBar.
        if (content != null) {
            Column(
                verticalArrangement = Arrangement.Top,
            ) {
                BuildToolbar(appBarContent, defaultSpacer, actionButtons, onBackClick)
                content()
            }
        } else {
            BuildToolbar(appBarContent, defaultSpacer, actionButtons, onBackClick)
        }
    }
}

/**
 * The row is at least minAppBarHeight tall but can grow, for example when a text title wraps onto
 * several lines. All children are centred vertically.
 */
@Composable
private fun BuildToolbar(
    appBarContent: CustomAppBarContent,
    defaultSpacer: Boolean,
    actionButtons: List<CustomAppBarActionButton>?,
    onBackClick: (() -> Unit)?,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .defaultMinSize(minHeight = minAppBarHeight),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A back callback takes precedence over the leading gap, so defaultSpacer only matters on
        // this side when onBackClick is null. The back icon has no content description.
        if (onBackClick != null) {
            Row(
                modifier = Modifier.padding(AppTheme.dimens.padding_tiny),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(
                    onClick = { onBackClick.invoke() },
                    content = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_back_arrow),
                            contentDescription = null,
                            modifier = Modifier.height(18.dp)
                        )
                    },
                )
            }
        } else if (defaultSpacer) {
            // This keeps the title away from the start edge when there is no back button.
            Spacer(modifier = Modifier.width(toolBarHorizontalGap))
        }
        // Every branch gives its element weight(1f), so the middle takes whatever width the
        // leading and trailing items leave. It is centred within that space, not across the whole
        // bar. For example, a back button with no action buttons shifts the centre toward the end.
        when (appBarContent) {
            is CustomAppBarContent.ComposableContent -> {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .defaultMinSize(minHeight = minAppBarHeight),
                    contentAlignment = Alignment.Center,
                ) {
                    // The caller's composable is centred in a box that is at least minAppBarHeight
                    // tall.
                    appBarContent.content()
                }
            }
            // An empty weighted spacer still pushes the action buttons to the end of the row.
            CustomAppBarContent.EmptyContent -> Spacer(
                modifier = Modifier.weight(1f, fill = true),
            )
            is CustomAppBarContent.DrawableTitle -> Image(
                painter = painterResource(appBarContent.drawableRes),
                contentDescription = stringResource(R.string.title),
                modifier = Modifier
                    .weight(1f, fill = true)
                    .wrapContentHeight(),
                alignment = Alignment.Center,
                contentScale = ContentScale.FillHeight,
            )
            is CustomAppBarContent.TextTitle -> {
                // When textStyle is null, toolBarTitle is used. When maxLines is null, the line
                // count is unlimited.
                val textStyle = appBarContent.textStyle ?: toolBarTitle
                Text(
                    text = appBarContent.title,
                    modifier = Modifier
                        .weight(1f, fill = true)
                        .wrapContentHeight(),
                    style = textStyle,
                    textAlign = TextAlign.Center,
                    maxLines = appBarContent.maxLines ?: Int.MAX_VALUE,
                )
            }
        }
        // Only buttons with isVisible set are drawn, in list order. A null drawableTint becomes
        // Color.Unspecified, which leaves the icon's own colours untinted. If every button is
        // hidden, nothing is drawn here and no trailing gap is added, because the list itself is
        // not null.
        if (actionButtons != null) {
            actionButtons
                .filter { it.isVisible }
                .forEach {
                    IconButton(
                        onClick = { it.onClick() },
                        modifier = Modifier.padding(AppTheme.dimens.padding_normal),
                        content = {
                            Icon(
                                painter = painterResource(id = it.drawableRes),
                                contentDescription = null,
                                tint = it.drawableTint ?: Color.Unspecified,
                            )
                        }
                    )
                }
        } else if (defaultSpacer) {
            // This trailing gap appears only when actionButtons is null and defaultSpacer is true.
            Spacer(modifier = Modifier.width(toolBarHorizontalGap))
        }
    }
}

/**
 * Shows a drawable title with one action button and a text line stacked below the toolbar through
 * the content slot.
 */
@Preview
@Composable
private fun PreviewDrawableMode() {
    AppTheme {
        Surface {
            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                CustomAppBar(
                    appBarContent = CustomAppBarContent.DrawableTitle(
                        drawableRes = R.drawable.ic_logo
                    ),
                    actionButtons = listOf(
                        CustomAppBarActionButton(
                            isVisible = true,
                            drawableRes = R.drawable.ic_more,
                            onClick = {}
                        )
                    ),
                    content = {
                        Text(
                            text = "Hello World!",
                        )
                    }
                )
            }
        }
    }
}

/**
 * Shows a text title with an empty action list. The default leading gap is drawn, but there is no
 * trailing gap, so the title's centre shifts toward the end.
 */
@Preview
@Composable
private fun PreviewTextMode() {
    AppTheme {
        Surface {
            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                CustomAppBar(
                    appBarContent = CustomAppBarContent.TextTitle(
                        title = "Hello World!",
                    ),
                    actionButtons = listOf(),
                )
            }
        }
    }
}

/**
 * Shows caller-supplied composable content centred in the middle area, followed by one action
 * button.
 */
@Preview
@Composable
private fun PreviewComposableMode() {
    AppTheme {
        Surface {
            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                CustomAppBar(
                    appBarContent = CustomAppBarContent.ComposableContent(
                        content = {
                            Text(
                                text = "Hello World!",
                            )
                        },
                    ),
                    actionButtons = listOf(
                        CustomAppBarActionButton(
                            isVisible = true,
                            drawableRes = R.drawable.ic_more,
                            onClick = {}
                        )
                    ),
                )
            }
        }
    }
}

/**
 * Shows the empty middle variant, where only the leading gap and the action button at the end are
 * visible.
 */
@Preview
@Composable
private fun PreviewEmptyMode() {
    AppTheme {
        Surface {
            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                CustomAppBar(
                    appBarContent = CustomAppBarContent.EmptyContent,
                    actionButtons = listOf(
                        CustomAppBarActionButton(
                            isVisible = true,
                            drawableRes = R.drawable.ic_more,
                            onClick = {}
                        )
                    ),
                )
            }
        }
    }
}
