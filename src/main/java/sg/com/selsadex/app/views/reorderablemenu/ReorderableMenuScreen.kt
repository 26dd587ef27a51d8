/*
 * Renders the reorderable menu screen by choosing, from the view model's current state, a loading
 * spinner, an error message, or the ReorderableMenu with its selected and unselected item lists.
 * Edit mode comes from the model's editState, and each toggle request goes back through
 * model.onEditToggled together with the current context. On save, the new lists go to
 * model.updateItems, and the screen callbacks are told about the change. Menu colors are read from
 * the app theme, so they are only built inside AppTheme.
 */
package sg.com.selsadex.app.views.reorderablemenu

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.koin.androidx.compose.koinViewModel
import sg.com.selsadex.app.R
import sg.com.selsadex.app.reorderablemenu.ItemData
import sg.com.selsadex.app.reorderablemenu.ReorderableMenu
import sg.com.selsadex.app.reorderablemenu.theme.ReorderableMenuColors
import sg.com.selsadex.app.reorderablemenu.theme.reorderableDefaultColors
import sg.com.selsadex.theme.AppTheme

@Composable
fun ReorderableMenuScreen(
    callbacks: ReorderableMenuScreenCallbacks,
    modifier: Modifier = Modifier,
    model: ReorderableMenuViewModel = koinViewModel<ReorderableMenuViewModel>(),
) {
    // The holder itself, not just its value, is handed back to onEditToggled so the model can
    // write the new edit mode into it.
    val editState = model.editState
    val context = LocalContext.current

    AppTheme {
        // Binding the state to a val lets the Success branch read selectedItems and
        // unselectedItems through a smart cast.
        when (val state = model.state.value) {
            is ReorderableMenuState.Loading -> ReorderableMenuLoading(modifier)
            is ReorderableMenuState.Error -> ReorderableMenuError(modifier)
            is ReorderableMenuState.Success -> ReorderableMenu(
                selectedItems = state.selectedItems,
                unselectedItems = state.unselectedItems,
                isEditing = editState.value,
                colors = getCustomColors(),
                modifier = modifier.testTag(ReorderableMenuTestTags.MENU),
                onEditToggled = { toggled -> model.onEditToggled(editState, toggled, context) },
                onSave = { selected, unselected -> saveItemState(selected, unselected, callbacks, model) },
            )
        }
    }
}

/**
 * Must run in composition inside AppTheme, because every color here is read from AppTheme.colors.
 */
@Composable
private fun getCustomColors(): ReorderableMenuColors = reorderableDefaultColors(
    titleTextColor = AppTheme.colors.reorderableScreenTitleTextColor,
    backgroundColor = AppTheme.colors.reorderableScreenBackground,
    itemBackgroundColor = AppTheme.colors.menuItemBackgroundColor,
    itemTextColor = AppTheme.colors.menuItemTextColor,
    deleteIconColor = AppTheme.colors.reorderableScreenDeleteIconColor,
    toggleButtonBackground = AppTheme.colors.reorderableScreenToggleButtonBackground,
    dividerColor = AppTheme.colors.reorderableScreenDividerColor,
    toggleButtonTextColor = AppTheme.colors.reorderableScreenToggleButtonTitleTextColor,
    selectedItemTextColor = AppTheme.colors.selectedMenuItemTextColor,
    highlightedItemColor = AppTheme.colors.reorderableHighlightedItemColor,
)

/**
 * onItemsUpdated is passed as the completion lambda of updateItems, while onSave runs as soon as
 * updateItems returns, so onSave does not wait for that lambda.
 */
private fun saveItemState(
    selectedItems: List<ItemData>,
    unselectedItems: List<ItemData>,
    callbacks: ReorderableMenuScreenCallbacks,
    model: ReorderableMenuViewModel,
) {
    model.updateItems(selectedItems, unselectedItems) { callbacks.onItemsUpdated() }
    callbacks.onSave()
}

@Composable
fun ReorderableMenuLoading(modifier: Modifier = Modifier) {
    // The loading test tag is added after the caller's modifier, so a caller cannot replace it.
    Box(modifier = modifier.fillMaxSize().testTag(ReorderableMenuTestTags.LOADING)) {
        CircularProgressIndicator(
            modifier = Modifier.size(48.dp).align(Alignment.Center),
            color = colorResource(R.color.colorPrimary),
        )
    }
}

@Composable
fun ReorderableMenuError(
    modifier: Modifier = Modifier,
    text: String = stringResource(R.string.reorderable_loading_error),
) {
    Box(modifier = modifier.fillMaxSize().testTag(ReorderableMenuTestTags.ERROR)) {
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            color = colorResource(R.color.colorPrimary),
        )
    }
}
