/*
 * Builds a Material 3 TopAppBar and fills its slots from the parameters. The title slot passes the
 * caller's modifier, uppercase flag, text and a style to SimpleTopBarTitle. The navigation slot
 * holds the optional back button, and one colour set paints the bar, the title and the icon.
 */
package sg.com.selsadex.app.widgets

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import sg.com.selsadex.app.R
import sg.com.selsadex.app.theme.toolBarTitle

/**
 * The bar that [SimpleTopBar] draws above its bottom line: the back button when [showBackIcon] is
 * set, and the centred title, upper-cased only when [uppercase] is true.
 */
@Composable
internal fun SimpleTopBarLayout(
    containerColor: Color,
    titleColor: Color,
    modifier: Modifier,
    uppercase: Boolean?,
    title: String,
    style: TextStyle?,
    showBackIcon: Boolean,
    onBackClick: () -> Unit
) {
    // A null style falls back to the theme's toolBarTitle. The caller's modifier reaches only the
    // title, so the bar itself carries nothing but its test tag.
    TopAppBar(
        title = { SimpleTopBarTitle(modifier, uppercase, title, style ?: toolBarTitle) },
        modifier = Modifier.testTag("SIMPLE_TOP_BAR"),
        navigationIcon = {
            if (showBackIcon) {
                // When showBackIcon is false the slot stays empty and onBackClick is never wired
                // up. The tags give tests fixed handles on the bar and its button.
                IconButton(onClick = onBackClick, modifier = Modifier.testTag("SIMPLE_TOP_BAR_BACK")) {
                    // The arrow takes navigationIconContentColor, which is titleColor, so the
                    // arrow and the title always share a colour. The string resource is the label
                    // screen readers announce.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_back_arrow),
                        contentDescription = stringResource(id = R.string.simple_top_bar_back)
                    )
                }
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = containerColor,
            titleContentColor = titleColor,
            navigationIconContentColor = titleColor
        )
    )
}
