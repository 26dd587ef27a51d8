/*
 * Renders the e-paper settings list and turns the view model's action state into loading and error
 * dialogs. EpaperSettingsScreen observes two LiveData streams and reacts to action changes in a
 * LaunchedEffect. It then hands the list and a remembered click listener to EpaperSettingsContent,
 * which only draws the Scaffold and rows. One remembered dialog helper serves both dialog kinds
 * and is cleaned up when the screen leaves composition.
 */
package sg.com.selsadex.app.views.bnavigation.account.epapersettings

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.app.pushnotification.RequestNotificationUseCase
import sg.com.selsadex.app.views.bnavigation.account.ActionType
import sg.com.selsadex.app.views.bnavigation.account.listeners.OnSettingsClickListener
import sg.com.selsadex.appbt.views.login.usecase.DisplayingDialogUseCase
import sg.com.selsadex.app.widgets.BuildSettingItem
import sg.com.selsadex.theme.AppTheme

@Composable
fun EpaperSettingsScreen(
    viewModel: EpaperSettingsViewModel,
    requestNotificationUseCase: RequestNotificationUseCase,
    onBackClick: () -> Unit,
) {
    
    val context = LocalContext.current
    // Starts as an empty list, so the column draws no rows until the view model emits.
    val settingList by viewModel.liveDataSettingItem.observeAsState(initial = emptyList())
    // The Idle initial value falls into the else branch, so no dialog appears on first
    // composition.
    val actionState by viewModel.liveDataAction.observeAsState(initial = ActionType.Idle)
    // remember keeps one helper across recompositions, so every show, dismiss and cleanup call
    // below goes through the same instance.
    val displayingDialog = remember { DisplayingDialogUseCase() }

    // Dialog action observation
    LaunchedEffect(actionState) {
        // The effect restarts only when actionState changes; an equal state emitted again does not
        // rerun it.
        when (val state = actionState) {
            is ActionType.NotificationLoading -> {
                // The show flag picks between opening and closing the loading dialog under a
                // single alias.
                if (state.show) {
                    displayingDialog.showLoading(context = context, fragmentAlias = "epaper_settings_loading")
                } else {
                    displayingDialog.dismiss(fragmentAlias = "epaper_settings_loading")
                }
            }
            is ActionType.NotificationError -> {
                // The error branch dismisses with the same alias string as the loading branch, so
                // the two literals must stay identical.
                displayingDialog.dismiss(fragmentAlias = "epaper_settings_loading")
                displayingDialog.showError(
                    context = context,
                    fragmentAlias = "epaper_settings_error",
                    message = state.message
                )
            }
            else -> {
            }
        }
    }

    // Release dialog resources when the screen leaves composition
    DisposableEffect(Unit) {
        // Runs once when the screen leaves composition, because the Unit key never changes.
        onDispose { displayingDialog.cleanup() }
    }

    // Remembered without keys, so the listener keeps the context and view model captured on first
    // composition.
    val clickListener = remember { EpaperSettingsClickListener(context, viewModel, requestNotificationUseCase) }
    EpaperSettingsContent(
        settings = settingList,
        onSettingClick = clickListener,
        onBackClick = onBackClick
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EpaperSettingsContent(
    settings: List<SettingItem>,
    onSettingClick: OnSettingsClickListener,
    onBackClick: () -> Unit,
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        // With contentDescription null, the back icon has no spoken label.
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        },
        containerColor = AppTheme.colors.zaobao.backgroundSecondary,
    ) { paddingValues ->
        LazyColumn(modifier = Modifier.padding(paddingValues)) {
            // itemsIndexed passes each row its list position as index, starting at 0.
            itemsIndexed(settings) { index, item ->
                BuildSettingItem(
                    item = item,
                    index = index,
                    listener = onSettingClick,
                    enabled = false,
                    readerClubListener = null
                )
            }
        }
    }
}
