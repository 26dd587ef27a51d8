/*
 * Draws the reading settings page as a scaffold. The top bar holds only a back button, and the
 * body is a lazily built list of setting rows. Each row is drawn by the shared BuildSettingItem
 * widget with its list index, so callbacks report positions that match the data list.
 */
package sg.com.selsadex.app.views.bnavigation.account.readingsettings

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.app.views.bnavigation.account.listeners.OnSettingsClickListener
import sg.com.selsadex.app.widgets.BuildSettingItem
import sg.com.selsadex.theme.AppTheme

@Composable

fun ReadingSettingsScreen(data: List<SettingItem>, onBackPressed: () -> Unit, listener: OnSettingsClickListener, modifier: Modifier = Modifier) {
    AppTheme {
        Scaffold(
            modifier = modifier,
            topBar = {
                IconButton(onClick = onBackPressed) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
        ) { paddingValues ->
            LazyColumn(modifier = Modifier.padding(paddingValues)) {
                // The index is passed on so that progressUpdate and switch can find the row again
                // through getItem.
                itemsIndexed(data) { index, item ->
                    BuildSettingItem(item, index, listener, false, null)
                }
            }
        }
    }
}
