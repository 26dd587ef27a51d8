/*
 * Provides a screen frame: a Material 3 top app bar with back, the heading in the theme's
 * subHeader2 style and an optional text action, over a content slot. The content receives the
 * scaffold's inner padding as a modifier, and it must apply that modifier or it draws under the
 * bar.
 */
package sg.com.selsadex.app.views.bnavigation.account.regional

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import sg.com.selsadex.app.R
import sg.com.selsadex.theme.AppTheme

/**
 * A screen with a top bar: back, the heading and, when [showButton] is set, a text button. The
 * content gets the modifier that keeps it below the bar.
 */
@Composable
fun AppTopBar(
    headingText: String,
    showButton: Boolean,
    buttonText: String,
    onButtonClicked: () -> Unit,
    onBackPressed: () -> Unit,
    content: @Composable (Modifier) -> Unit
) {
    // Scaffold gives the content its bar-sized padding. Wrapping it in Modifier.padding hands the
    // caller a ready modifier instead of PaddingValues.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = headingText, style = AppTheme.typography.subHeader2) },
                navigationIcon = {
                    IconButton(onClick = onBackPressed) {
                        // The description comes from the shared top bar string, so screen readers
                        // announce the back button.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_back_arrow),
                            contentDescription = stringResource(id = R.string.simple_top_bar_back)
                        )
                    }
                },
                actions = {
                    if (showButton) {
                        // When showButton is false the actions slot stays empty, and buttonText
                        // and onButtonClicked go unused.
                        TextButton(onClick = onButtonClicked) { Text(text = buttonText) }
                    }
                }
            )
        }
    ) { padding -> content(Modifier.padding(padding)) }
}
