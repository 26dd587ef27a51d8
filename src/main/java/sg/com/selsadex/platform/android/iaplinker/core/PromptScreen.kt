/*
 * One prompt screen: composable title text plus content drawn from screen parameters.
 */
package sg.com.selsadex.platform.android.iaplinker.core

import androidx.compose.runtime.Composable

data class PromptScreen(
    val title: @Composable () -> String,
    val content: @Composable (ScreenContentParameters) -> Unit,
)
