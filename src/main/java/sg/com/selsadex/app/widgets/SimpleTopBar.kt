/*
 * Builds a titled top bar by placing SimpleTopBarLayout inside SphAppBar, which draws a line below
 * it; theme values supply the default colors and title style.
 */
package sg.com.selsadex.app.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import sg.com.selsadex.app.theme.toolBarTitle
import sg.com.selsadex.theme.AppTheme

@Preview
@Composable
fun DefaultPreviewDarkMode() {
    AppTheme(true) {
    }
}

@Composable
fun SimpleTopBar(
    title: String,
    modifier: Modifier = Modifier,
    containerColor: Color = AppTheme.colors.backgroundPrimary,
    titleColor: Color = AppTheme.colors.zaobao.textBrandPrimary,
    showBack: Boolean? = false,
    showDivider: Boolean = true,
    style: TextStyle? = toolBarTitle,
    onBackClick: () -> Unit
) {
    SphAppBar {
        // Arguments are passed by position in an order that differs from this function's
        // parameters, so they must follow SimpleTopBarLayout's own parameter order.
        SimpleTopBarLayout(
            containerColor,
            titleColor,
            modifier,
            showBack,
            title,
            style,
            showDivider,
            onBackClick
        )
    }
}
