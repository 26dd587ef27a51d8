/*
 * Renders the reorderable menu screen. The view model's `state` picks one of three views inside a
 * themed Scaffold with a back-enabled top bar: a spinner, an error message or the menu. On
 * success, the selected and unselected lists from the state seed a ReorderListViewModel through
 * its factory, and ReorderableMenu sends user actions back through both view models and the screen
 * callbacks. Every list change ends in saveItemState, which hands copies of both lists to
 * `updateItems` and then calls `onSave`. Private previews rebuild the same frame for the error,
 * loading and empty cases.
 */
package sg.com.selsadex.appbt.views.reorderablemenu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import org.koin.androidx.compose.koinViewModel
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.theme.AppTheme
import sg.com.selsadex.appbt.theme.reorderableMenuToolbarTitle
import sg.com.selsadex.appbt.widgets.SimpleTopBar
import sg.com.selsadex.reorderablemenu.ItemData
import sg.com.selsadex.reorderablemenu.ReorderListViewModel
import sg.com.selsadex.reorderablemenu.theme.reorderableDefaultColors
import unnamed.ReorderableMenu

/**
 * Semantics key holding an Int under the name NumOfColumnsKey; the extension property below
 * delegates to it, so a semantics block can read or assign the value as a plain property.
 */
val numOfColumnsKey = SemanticsPropertyKey<Int>("NumOfColumnsKey")
var SemanticsPropertyReceiver.numOfColumnsProperty by numOfColumnsKey

/**
 * Displays an error message when the reorderable menu could not be loaded.
 */
@Composable
fun ReorderableMenuError(
    modifier: Modifier = Modifier,
    errorMessage: String = stringResource(id = R.string.reorderable_loading_error)
) {
    // Fills the parent and centres its child; the ERROR test tag lets UI tests locate this state.
    Box(
        modifier = modifier
            .fillMaxSize()
            .testTag(ReorderableMenuTestTags.ERROR),
        contentAlignment = Alignment.Center
    ) {
        // The default `errorMessage` is resolved from the string resources at composition time, so
        // callers may pass nothing; the text uses the colorPrimary resource.
        Text(
            text = errorMessage,
            modifier = modifier.align(Alignment.Center),
            color = colorResource(id = R.color.colorPrimary)
        )
    }
}

/**
 * Displays a loading indicator while the reorderable menu is being loaded.
 */
@Composable
fun ReorderableMenuLoading(modifier: Modifier = Modifier) {
    // Fills the parent with the LOADING test tag, so tests can tell this state apart from ERROR
    // and MENU.
    Box(
        modifier = modifier
            .fillMaxSize()
            .testTag(ReorderableMenuTestTags.LOADING),
        contentAlignment = Alignment.Center
    ) {
        // Spinner fixed at 48dp and centred, tinted with the same colorPrimary resource as the
        // error text.
        CircularProgressIndicator(
            modifier = modifier
                .size(48.dp)
                .align(Alignment.Center),
            color = colorResource(id = R.color.colorPrimary)
        )
    }
}

/**
 * Screen allowing users to view, add, remove and reorder the menu items.
 */
@Composable
fun ReorderableMenuScreen(
    callbacks: ReorderableMenuScreenCallbacks,
    model: ReorderableMenuViewModel = koinViewModel()
) {
    // Captured once per composition and passed to ReorderableMenu as is; the long-press handler
    // reads `editState.value` when the press happens, not when this line runs.
    val editState = model.editState
    // The composition's Context, captured here so the click and long-press lambdas can hand it to
    // the view model's edit, long-press and login checks.
    val context = LocalContext.current

    AppTheme {
        // Called inside the AppTheme content so that its AppTheme.colors lookups run within that
        // theme.
        val customColors = getCustomColors()
        Surface(modifier = Modifier.fillMaxSize()) {
            // The topBar back action forwards to `callbacks.onToolbarBackPressed`; the content
            // lambda receives the inner padding, which only the success branch applies.
            Scaffold(
                topBar = {
                    SimpleTopBar(
                        title = stringResource(R.string.reorderable_appbar_title),
                        modifier = Modifier.testTag(ReorderableMenuTestTags.TOPBAR),
                        backgroundColor = AppTheme.colors.reorderableScreenBackground,
                        toolbarTextStyle = reorderableMenuToolbarTitle,
                        onBackClick = {
                            callbacks.onToolbarBackPressed()
                        }
                    )
                },
                backgroundColor = AppTheme.colors.reorderableScreenBackground,
                content = { padding ->
                    when (val screenState = model.state.value) {
                        is ReorderableMenuState.Loading -> ReorderableMenuLoading()
                        is ReorderableMenuState.Success -> {
                            // Applies the Scaffold inner padding so the menu starts below the top
                            // bar. The loading and error views fill the size without it.
                            Column(
                                modifier = Modifier.padding(padding).testTag(ReorderableMenuTestTags.MENU),
                                verticalArrangement = Arrangement.Top,
                            ) {
                                // A new factory is built on each recomposition of this branch.
                                // However, `viewModel(factory)` returns any ReorderListViewModel
                                // already stored for this owner under the default key. So these
                                // lists and the minimum of 6 top items only take effect when the
                                // instance is first created. Later changes to `screenState` do not
                                // reach an existing instance.
                                val factory = ReorderListViewModel.Factory(
                                        items = screenState.selectedItems,
                                        unselectedItems = screenState.unselectedItems,
                                        minimumTopItemCount = 6
                                    )

                                // Scoped to the current ViewModelStoreOwner, so the reordered
                                // lists survive recomposition and configuration changes for as
                                // long as that owner lives.
                                val reorderListViewModel: ReorderListViewModel = viewModel(factory = factory)
                                ReorderableMenu(
                                    colors = customColors,
                                    onEditSelected = {
                                        model.editButtonSelected(it, context)
                                        callbacks.editButtonSelected(it)
                                    },
                                    editState = editState,
                                    onListsSubmitted = { top, bottom ->
                                        saveItemState(top, bottom, callbacks, model)
                                    },
                                    onTopItemClicked = { data -> callbacks.onTopItemClicked(data.key) },
                                    onBottomItemClicked = {data ->
                                        if (model.checkUserLoggedIn(context)) {
                                            // Runs only when `checkUserLoggedIn` returns true;
                                            // otherwise tapping a bottom item changes nothing
                                            // here. `addItem` must run first so the lists read on
                                            // the next line already include the moved item.
                                            reorderListViewModel.addItem(data)
                                            // Saves the lists after the move, so a bottom tap
                                            // persists immediately without waiting for
                                            // `onListsSubmitted`.
                                            saveItemState(reorderListViewModel.topList, reorderListViewModel.bottomList, callbacks, model)
                                            // Reports only the key of the added item, after the
                                            // save has been started.
                                            callbacks.onBottomItemAddedToTop(data.key)
                                        }
                                    },
                                    onLongPress = {
                                        model.onLongPress(editState.value, context)
                                        callbacks.onLongPress(editState.value)
                                    },
                                    onRemoveItem = { data, isHiddenList ->
                                        callbacks.onRemoveItemClicked(data, isHiddenList)
                                    },
                                    viewModel = reorderListViewModel
                                )
                            }
                        }
                        is ReorderableMenuState.Error -> {
                            // Shows the default resource message; no detail from the Error state
                            // is passed through.
                            ReorderableMenuError()
                        }
                        else -> {}
                    }
                }
            )
        }
    }
}

/**
 * Error-state preview: same theme, top bar and background as the real screen, but the back action
 * does nothing and no test tag is set.
 */
@Composable
private fun ErrorScreenPreview() {
    AppTheme {
        Surface(modifier = Modifier.fillMaxSize()) {
            Scaffold(
                topBar = {
                    SimpleTopBar(
                        title = stringResource(R.string.reorderable_appbar_title),
                        modifier = Modifier,
                        backgroundColor = AppTheme.colors.reorderableScreenBackground,
                        toolbarTextStyle = reorderableMenuToolbarTitle,
                        onBackClick = {}
                    )
                },
                backgroundColor = AppTheme.colors.reorderableScreenBackground,
                content = {
                    ReorderableMenuError()
                }
            )
        }
    }
}

/**
 * Loading-state preview built on the same frame; the content ignores the Scaffold padding, like
 * the real loading branch.
 */
@Composable
private fun LoadingScreenPreview() {
    AppTheme {
        Surface(modifier = Modifier.fillMaxSize()) {
            Scaffold(
                topBar = {
                    SimpleTopBar(
                        title = stringResource(R.string.reorderable_appbar_title),
                        modifier = Modifier,
                        backgroundColor = AppTheme.colors.reorderableScreenBackground,
                        toolbarTextStyle = reorderableMenuToolbarTitle,
                        onBackClick = {}
                    )
                },
                backgroundColor = AppTheme.colors.reorderableScreenBackground,
                content = {
                    ReorderableMenuLoading()
                }
            )
        }
    }
}

/**
 * Preview of the bare frame with empty content, showing only the top bar and background colour.
 */
@Composable
private fun ReorderableMenuScreenPreview() {
    AppTheme {
        Surface(modifier = Modifier.fillMaxSize()) {
            Scaffold(
                topBar = {
                    SimpleTopBar(
                        title = stringResource(R.string.reorderable_appbar_title),
                        modifier = Modifier,
                        backgroundColor = AppTheme.colors.reorderableScreenBackground,
                        toolbarTextStyle = reorderableMenuToolbarTitle,
                        onBackClick = {}
                    )
                },
                backgroundColor = AppTheme.colors.reorderableScreenBackground,
                content = {}
            )
        }
    }
}

// Returns the reorderable menu module's theme colors
@Composable
private fun getCustomColors() = reorderableDefaultColors(
    titleTextColor = AppTheme.colors.reorderableScreenTitleTextColor,
    dividerColor = AppTheme.colors.reorderableScreenDividerColor,
    nonEditableBackgroundColor = AppTheme.colors.menuItemBackgroundColor,
    nonEditableTextColor = AppTheme.colors.menuItemTextColor,
    removeItemIconColor = AppTheme.colors.reorderableScreenDeleteIconColor,
    toggleButtonBackgroundColor = AppTheme.colors.reorderableScreenToggleButtonBackground,
    toggleButtonContentColor = AppTheme.colors.reorderableScreenToggleButtonTitleTextColor,
    editableTextColor = AppTheme.colors.selectedMenuItemTextColor,
    containerBackgroundColor = AppTheme.colors.reorderableScreenBackground,
    highlightedItemBackgroundColor = AppTheme.colors.reorderableHighlightedItemColor
)

/**
 * Shared by submit and bottom-item taps. `toMutableList` gives the model new lists rather than the
 * caller's. For example, top [A, B] and bottom [C] arrive as fresh lists [A, B] and [C].
 */
private fun saveItemState(
    topItems: List<ItemData>,
    bottomItems: List<ItemData>,
    callbacks: ReorderableMenuScreenCallbacks,
    model: ReorderableMenuViewModel
) {
    // `onItemsUpdated` is inside the lambda passed to `updateItems`, so when it runs depends on
    // that method.
    model.updateItems(topItems.toMutableList(), bottomItems.toMutableList()) {
        callbacks.onItemsUpdated()
    }

    // Called directly after `updateItems` returns rather than inside its lambda, so `onSave` does
    // not wait for `onItemsUpdated`.
    callbacks.onSave()
}
