/*
 * Shows a reading-settings page: a themed full-size surface holding a scaffold whose top bar shows
 * a localized title and calls back on back press, and whose body is a scrolling list of setting
 * rows. Each row is drawn by BuildSettingItem from the caller's list, its position and the shared
 * click listener, so the screen keeps no state and leaves all click handling to the caller.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.readingsettings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.appbt.theme.AppTheme
import sg.com.selsadex.appbt.views.bnavigation.account.listeners.OnSettingsClickListener
import sg.com.selsadex.appbt.widgets.BuildSettingItem
import sg.com.selsadex.appbt.widgets.SimpleTopBar

/**
 * The caller owns the data and callbacks; a new list recomposes the rows.
 */
@Composable
fun ReadingSettingsScreen(
    data: List<SettingItem>,
    onBackPressed: () -> Unit,
    listener: OnSettingsClickListener
) {
    // Wrapping in AppTheme makes MaterialTheme.colors.surface below come from the app's theme.
    AppTheme {
        Surface(modifier = Modifier.fillMaxSize()) {
            // The content lambda's padding value is applied to the Box so the list starts below
            // the top bar; the test tag lets UI tests find the list.
            Scaffold(
                topBar = {
                    SimpleTopBar(
                        title = stringResource(id = R.string.reading_settings_title),
                        onBackClick = onBackPressed
                    )
                },
                content = {
                    Box(
                        modifier = Modifier
                            .background(MaterialTheme.colors.surface)
                            .fillMaxHeight()
                            .padding(it)
                            .testTag("READING_SETTING_LIST")
                    ) {
                        LazyColumn(
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            // Rows are built lazily, in list order. An empty list shows only the
                            // top bar. Every row gets the same constant false and null for the
                            // last two arguments.
                            itemsIndexed(data) { index, item ->
                                BuildSettingItem(
                                    item,
                                    index,
                                    listener,
                                    false,
                                    null
                                )
                            }
                        }
                    }
                }
            )
        }
    }
}
