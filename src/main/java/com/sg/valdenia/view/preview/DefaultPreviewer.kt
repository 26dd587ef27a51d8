/*
 * Wraps preview content in the shared theme preview and supplies a VoteCardViewConfig, built from
 * the system dark-mode setting, through localVoteCardViewConfig.
 */
package com.sg.valdenia.view.preview

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import com.sg.brisarex.theme.DefaultPreview as ThemeDefaultPreview
import com.sg.valdenia.data.view.VoteCardViewConfig
import com.sg.valdenia.data.view.localVoteCardViewConfig

@Composable
fun DefaultPreview(content: @Composable () -> Unit) {

    val useDarkTheme = isSystemInDarkTheme()

    // Keyed on the dark-mode flag, so a new config is built only when that setting changes.
    val viewConfig = remember(useDarkTheme) {
        VoteCardViewConfig(isDarkTheme = useDarkTheme)
    }

    ThemeDefaultPreview {
        CompositionLocalProvider(
            localVoteCardViewConfig provides viewConfig
        ) {
            content()
        }
    }

}
