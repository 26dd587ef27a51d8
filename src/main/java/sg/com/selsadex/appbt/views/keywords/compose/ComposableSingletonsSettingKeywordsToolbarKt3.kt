/*
 * Renders SettingKeywordsToolbar with empty search and close callbacks, so taps do nothing.
 */
package sg.com.selsadex.appbt.views.keywords.compose

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:property-naming")
val `lambda-3`: @Composable () -> Unit = {
    SettingKeywordsToolbar(
        onSearch = {},
        onClose = {},
    )
}
