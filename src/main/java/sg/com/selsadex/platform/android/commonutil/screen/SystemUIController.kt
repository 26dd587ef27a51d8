/*
 * Sets the status bar color and visibility through Accompanist's system UI controller, then
 * renders the given content. Icons are dark unless the system is in dark theme.
 */
package sg.com.selsadex.platform.android.commonutil.screen

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.rememberSystemUiController

@Composable
fun SystemUiController(
    showStatusBar: Boolean = true,
    statusBarColor: Color = Color.Transparent,
    content: @Composable () -> Unit
) {
    val systemUiController = rememberSystemUiController()
    val systemDarkTheme = isSystemInDarkTheme()

    // These calls sit outside any effect, so each recomposition reapplies the color and
    // visibility.
    systemUiController.setStatusBarColor(
        color = statusBarColor,
        darkIcons = !systemDarkTheme
    )
    systemUiController.isStatusBarVisible = showStatusBar

    content()
}
