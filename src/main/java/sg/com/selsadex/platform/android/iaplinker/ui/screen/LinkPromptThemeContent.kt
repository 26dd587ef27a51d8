/*
 * Wraps any composable content in IAPLinkerTheme with its default flags, so the content draws
 * under that theme.
 */
package sg.com.selsadex.platform.android.iaplinker.ui.screen

import androidx.compose.runtime.Composable
import sg.com.selsadex.platform.android.iaplinker.ui.theme.IAPLinkerTheme

internal class LinkPromptThemeContent {

    /**
     * Calls content exactly once, inside the theme block.
     */
    @Composable
    fun renderContent(
        content: @Composable () -> Unit,
    ) {
        // Theme defaults are used for the dark and dynamic theme flags
        IAPLinkerTheme {
            content()
        }
    }

}
