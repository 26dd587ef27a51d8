/*
 * Draws a top app bar with a centred title and an optional back button. The caller's modifier is
 * applied to the title text rather than to the bar, and the bar carries its own fixed test tag.
 * Colours default to the theme's top-bar colours, the text style defaults to toolBarTitle, and
 * elevation is always zero. Two previews render it inside AppTheme, once with default arguments
 * and once with true passed to AppTheme.
 */
package sg.com.selsadex.appbt.widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.theme.AppTheme
import sg.com.selsadex.appbt.theme.toolBarHorizontalGap
import sg.com.selsadex.appbt.theme.toolBarTitle
import sg.com.selsadex.app.widgets.SphAppBar

/**
 * isTitleAllCaps is nullable, and only an explicit true uppercases the title, so null behaves like
 * false.
 */
@Composable
fun SimpleTopBar(
    title: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color = AppTheme.colors.topBarSurfaceColor,
    contentColor: Color = AppTheme.colors.topBarOnSurfaceColor,
    isTitleAllCaps: Boolean? = false,
    isShowBackIcon: Boolean = true,
    toolbarTextStyle: TextStyle = toolBarTitle,
    onBackClick: () -> Unit
) {
    SphAppBar {
        // The title fills the bar's width and is centred after end padding of
        // toolBarHorizontalGap, and titles too long for one line end in an ellipsis.
        TopAppBar(
            title = {
                Text(
                    text = if (isTitleAllCaps == true) title.uppercase() else title,
                    modifier = modifier
                        .fillMaxWidth()
                        .padding(end = toolBarHorizontalGap)
                        .testTag("SIMPLE_TOP_BAR_TITLE"),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    style = toolbarTextStyle
                )
            },
            modifier = Modifier.testTag("SIMPLE_TOP_BAR"),
            navigationIcon = {
                if (isShowBackIcon) {
                    // The back button is tagged SIMPLE_TOP_BAR_BACK for UI tests and is left out
                    // entirely when isShowBackIcon is false.
                    IconButton(
                        onClick = { onBackClick() }, modifier = Modifier.testTag("SIMPLE_TOP_BAR_BACK")
                    ) {
                        // The icon's content description comes from a string resource so that
                        // screen readers can announce the button.
                        Icon(
                            imageVector = SphAppIcon.Default.SphArrowLeft,
                            contentDescription = stringResource(id = R.string.simple_top_bar_back),
                        )
                    }
                }
            },
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            elevation = 0.dp
        )
    }
}

@Composable
@Preview
private fun DefaultPreview() {
    // The previews pass an empty onBackClick because they have nowhere to navigate back to.
    AppTheme {
        SimpleTopBar(stringResource(R.string.app_name), onBackClick = {})
    }
}

@Composable
@Preview
fun DefaultPreviewDarkMode() {
    // Unlike DefaultPreview, this preview is public, and it passes true to AppTheme.
    AppTheme(true) {
        SimpleTopBar(stringResource(R.string.app_name), onBackClick = {})
    }
}
