/*
 * Shows the given settings as a scrolling list, one BuildSettingItem row per entry, handing each
 * row its position, both click listeners and the reader-club flag. A null list leaves a blank
 * themed surface, and an empty list gives an empty column.
 */
package sg.com.selsadex.appbt.views.bnavigation.account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.appbt.views.bnavigation.account.listeners.OnReaderClubListener
import sg.com.selsadex.appbt.views.bnavigation.account.listeners.OnSettingsClickListener
import sg.com.selsadex.appbt.widgets.BuildSettingItem

/**
 * Both listeners reach every row unchanged, and enableReaderClub defaults to true, so callers that
 * omit it pass true to each row.
 */
@Composable
fun SettingScreen(
    data: List<SettingItem>?,
    listener: OnSettingsClickListener,
    onReaderClickListener: OnReaderClubListener,
    modifier: Modifier = Modifier,
    enableReaderClub: Boolean = true
) {
    Surface(modifier = modifier.fillMaxSize()) {
        // The caller's modifier applies only to the Surface; this Box always uses the theme's
        // surface colour.
        Box(modifier = Modifier.background(MaterialTheme.colors.surface)) {
            // Nothing is listed until the settings are available
            if (data != null) {
                LazyColumn(modifier = Modifier.fillMaxHeight()) {
                    // The index is zero-based, so the third setting reaches BuildSettingItem with
                    // index 2.
                    itemsIndexed(data) { index, item ->
                        BuildSettingItem(
                            item,
                            index,
                            listener,
                            enableReaderClub,
                            onReaderClickListener
                        )
                    }
                }
            }
        }
    }
}
