/*
 * Draws the given setting items as a vertical lazy list on the primary background colour. Row
 * building is handed to SettingsListBuilder, and row clicks go to the supplied listener. The owner
 * calls the instance like a composable, passing the padding the enclosing layout needs.
 */
package sg.com.selsadex.app.views.bnavigation.account.readingsettings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import kotlin.text.backgroundPrimaryColor
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.app.views.bnavigation.account.epapersettings.SettingsListBuilder
import sg.com.selsadex.app.views.bnavigation.account.listeners.OnSettingsClickListener
import sg.com.selsadex.theme.AppTheme

class ReadingSettingsListContent(
    private val settingItems: List<SettingItem>,
    private val listener: OnSettingsClickListener
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Padding is applied after background, so the background also fills the padded area. The
        // box fills the height but only wraps its width.
        Box(
            modifier = Modifier
                .background(backgroundPrimaryColor(AppTheme))
                .fillMaxHeight()
                .padding(paddingValues)
                .testTag("READING_SETTING_LIST"),
            contentAlignment = Alignment.TopStart
        ) {
            // remember compares its keys with equals, so the builder is rebuilt only when the
            // items or the listener differ from the previous ones. An equal list, or the same list
            // mutated in place, reuses the old row content.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth(),
                content = remember(settingItems, listener) { SettingsListBuilder(settingItems, listener, 1) }
            )
        }
    }
}
