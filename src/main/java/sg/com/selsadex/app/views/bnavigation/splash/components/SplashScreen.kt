/*
 * Shows the splash screen by rendering SplashContent inside AppTheme, passing the caller's
 * modifier through unchanged.
 */
package sg.com.selsadex.app.views.bnavigation.splash.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sg.com.selsadex.theme.AppTheme

@Composable
fun SplashScreen(
    modifier: Modifier = Modifier
) {
    AppTheme {
        SplashContent(
            modifier = modifier
        )
    }
}
