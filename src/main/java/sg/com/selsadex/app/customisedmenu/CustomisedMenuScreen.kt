/*
 * Renders an editable menu screen whose top bar button switches between browsing and an edit mode
 * in which items can be reordered. CustomisedMenuScreen owns three pieces of state: whether edit
 * mode is on, the list being shown, and a reordered list awaiting commit. It passes them, with
 * setter lambdas, down through CustomisedMenuContent and CustomisedMenuScaffold to the top bar and
 * the body. The body's menu writes reorders into the pending list, and handleTopBarClick, run from
 * the top bar's close button, is the only place that commits that list to the shown items and
 * reports it through onReorder.
 */
package sg.com.selsadex.app.customisedmenu

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import sg.com.selsadex.app.R
import sg.com.selsadex.platform.android.commonutil.screen.FoldablePreviews
import sg.com.selsadex.platform.android.commonutil.screen.PhonePreviews
import sg.com.selsadex.platform.android.commonutil.screen.TabletPreviews
import sg.com.selsadex.theme.AppTheme

/**
 * Entry point. The optional callbacks and maps default to null, so a caller that passes only items
 * and the two required callbacks gets a menu whose reorders are committed locally but never
 * reported.
 */
@Composable
fun CustomisedMenuScreen(
    items: List<CustomisedMenuItem>,
    onItemClicked: (CustomisedMenuItem) -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    onReorder: ((List<CustomisedMenuItem>) -> Unit)? = null,
    onItemToggled: ((CustomisedMenuItem, Boolean) -> Unit)? = null,
    itemStates: Map<String, Boolean>? = null,
    filter: String? = null,
    canCloseMenu: (() -> Boolean)? = null,
) {
    // True while in edit mode, and starts false each time the screen enters composition.
    var isMenuOpen by remember { mutableStateOf(false) }
    // Keyed on items, so when the caller passes a different list this state is recreated from it
    // and any locally committed order is replaced. While items stays the same, the committed order
    // survives recomposition.
    var displayedItems by remember(items) { mutableStateOf(items) }
    // Null means no reorder has been made since edit mode was entered. It is not keyed on items,
    // so it outlives a change of items.
    var pendingItems by remember { mutableStateOf<List<CustomisedMenuItem>?>(null) }

    AppTheme {
        CustomisedMenuContent(
            modifier = modifier,
            onBackClick = onBackClick,
            displayedItems = displayedItems,
            onReorder = onReorder,
            canCloseMenu = canCloseMenu,
            isMenuOpen = isMenuOpen,
            onMenuOpenChange = { isMenuOpen = it },
            pendingItems = pendingItems,
            onPendingItemsChange = { pendingItems = it },
            onDisplayedItemsChange = { displayedItems = it },
            onItemClicked = onItemClicked,
            onItemToggled = onItemToggled,
            itemStates = itemStates,
            filter = filter
        )
    }
}

/**
 * Fills the available space with a surface and forwards every value unchanged to the scaffold.
 */
@Composable
private fun CustomisedMenuContent(
    modifier: Modifier,
    onBackClick: () -> Unit,
    displayedItems: List<CustomisedMenuItem>,
    onReorder: ((List<CustomisedMenuItem>) -> Unit)?,
    canCloseMenu: (() -> Boolean)?,
    isMenuOpen: Boolean,
    onMenuOpenChange: (Boolean) -> Unit,
    pendingItems: List<CustomisedMenuItem>?,
    onPendingItemsChange: (List<CustomisedMenuItem>?) -> Unit,
    onDisplayedItemsChange: (List<CustomisedMenuItem>) -> Unit,
    onItemClicked: (CustomisedMenuItem) -> Unit,
    onItemToggled: ((CustomisedMenuItem, Boolean) -> Unit)?,
    itemStates: Map<String, Boolean>?,
    filter: String?,
) {
    Surface(modifier = modifier.fillMaxSize()) {
        CustomisedMenuScaffold(
            onBackClick = onBackClick,
            displayedItems = displayedItems,
            onReorder = onReorder,
            canCloseMenu = canCloseMenu,
            isMenuOpen = isMenuOpen,
            onMenuOpenChange = onMenuOpenChange,
            pendingItems = pendingItems,
            onPendingItemsChange = onPendingItemsChange,
            onDisplayedItemsChange = onDisplayedItemsChange,
            onItemClicked = onItemClicked,
            onItemToggled = onItemToggled,
            itemStates = itemStates,
            filter = filter
        )
    }
}

/**
 * Splits the state between the two slots. The top bar gets everything needed to commit edits,
 * while the body gets only the edit-mode flag and the pending-list setter.
 */
@Composable
private fun CustomisedMenuScaffold(
    onBackClick: () -> Unit,
    displayedItems: List<CustomisedMenuItem>,
    onReorder: ((List<CustomisedMenuItem>) -> Unit)?,
    canCloseMenu: (() -> Boolean)?,
    isMenuOpen: Boolean,
    onMenuOpenChange: (Boolean) -> Unit,
    pendingItems: List<CustomisedMenuItem>?,
    onPendingItemsChange: (List<CustomisedMenuItem>?) -> Unit,
    onDisplayedItemsChange: (List<CustomisedMenuItem>) -> Unit,
    onItemClicked: (CustomisedMenuItem) -> Unit,
    onItemToggled: ((CustomisedMenuItem, Boolean) -> Unit)?,
    itemStates: Map<String, Boolean>?,
    filter: String?,
) {
    // Zero content insets keep the scaffold from padding the body for system bars, so
    // paddingValues carries only the top bar's height and the body adds navigation-bar padding
    // itself.
    Scaffold(
        topBar = {
            CustomisedMenuTopBarContent(
                onBackClick = onBackClick,
                displayedItems = displayedItems,
                onReorder = onReorder,
                canCloseMenu = canCloseMenu,
                isMenuOpen = isMenuOpen,
                onMenuOpenChange = onMenuOpenChange,
                pendingItems = pendingItems,
                onPendingItemsChange = onPendingItemsChange,
                onDisplayedItemsChange = onDisplayedItemsChange
            )
        },
        containerColor = AppTheme.colors.zaobao.backgroundPrimary,
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { paddingValues ->
        CustomisedMenuBody(
            paddingValues = paddingValues,
            displayedItems = displayedItems,
            onItemClicked = onItemClicked,
            onItemToggled = onItemToggled,
            itemStates = itemStates,
            filter = filter,
            isMenuOpen = isMenuOpen,
            onPendingItemsChange = onPendingItemsChange
        )
    }
}

/**
 * The close handler captures isMenuOpen, pendingItems and displayedItems as they were at this
 * composition. Each state change triggers recomposition, which is what gives the next click fresh
 * values.
 */
@Composable
private fun CustomisedMenuTopBarContent(
    onBackClick: () -> Unit,
    displayedItems: List<CustomisedMenuItem>,
    onReorder: ((List<CustomisedMenuItem>) -> Unit)?,
    canCloseMenu: (() -> Boolean)?,
    isMenuOpen: Boolean,
    onMenuOpenChange: (Boolean) -> Unit,
    pendingItems: List<CustomisedMenuItem>?,
    onPendingItemsChange: (List<CustomisedMenuItem>?) -> Unit,
    onDisplayedItemsChange: (List<CustomisedMenuItem>) -> Unit,
) {
    CustomisedMenuTopBar(
        isEditMode = isMenuOpen,
        onBackClick = onBackClick,
        onEditClick = {
            handleTopBarClick(
                onReorder = onReorder,
                canCloseMenu = canCloseMenu,
                isMenuOpen = isMenuOpen,
                onMenuOpenChange = onMenuOpenChange,
                pendingItems = pendingItems,
                onPendingItemsChange = onPendingItemsChange,
                displayedItems = displayedItems,
                onDisplayedItemsChange = onDisplayedItemsChange
            )
        }
    )
}

/**
 * Toggles edit mode. Closing commits and reports the list, while opening only happens when
 * canCloseMenu is null or returns true; otherwise the click does nothing.
 */
private fun handleTopBarClick(
    onReorder: ((List<CustomisedMenuItem>) -> Unit)?,
    canCloseMenu: (() -> Boolean)?,
    isMenuOpen: Boolean,
    onMenuOpenChange: (Boolean) -> Unit,
    pendingItems: List<CustomisedMenuItem>?,
    onPendingItemsChange: (List<CustomisedMenuItem>?) -> Unit,
    displayedItems: List<CustomisedMenuItem>,
    onDisplayedItemsChange: (List<CustomisedMenuItem>) -> Unit,
) {
    if (isMenuOpen) {
        onMenuOpenChange(false)
        // If nothing was reordered, pending is null and the shown list is reported unchanged. For
        // example, opening and then closing with items A, B, C still calls onReorder with A, B, C.
        val savedItems = pendingItems ?: displayedItems
        onDisplayedItemsChange(savedItems)
        // Clearing here means the next edit session starts from the committed order rather than
        // the previous session's list.
        onPendingItemsChange(null)
        onReorder?.invoke(savedItems)
    } else if (canCloseMenu?.invoke() ?: true) {
        // Discards any leftover pending list before edit mode starts, so a later close without
        // reordering commits the shown list rather than an old one.
        onPendingItemsChange(null)
        onMenuOpenChange(true)
    }
}

/**
 * Lays out the header row and the menu. It never reads pendingItems, so the menu is always given
 * the committed list, even during editing.
 */
@Composable
private fun CustomisedMenuBody(
    paddingValues: PaddingValues,
    displayedItems: List<CustomisedMenuItem>,
    onItemClicked: (CustomisedMenuItem) -> Unit,
    onItemToggled: ((CustomisedMenuItem, Boolean) -> Unit)?,
    itemStates: Map<String, Boolean>?,
    filter: String?,
    isMenuOpen: Boolean,
    onPendingItemsChange: (List<CustomisedMenuItem>?) -> Unit,
) {
    // Scaffold padding is applied first, then the navigation-bar inset, because the scaffold was
    // given zero content insets.
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header with "ALL MENU" label and action button
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 0.dp)
                .padding(top = 16.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 lets the label take all free width, which pushes the Done button to the end
            // of the row.
            Text(
                text = stringResource(R.string.customise_menu_all_menu),
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.zaobao.textEmphasis,
                style = AppTheme.typography.subHeader2
            )

            // Show "Done" button when in edit mode
            AnimatedVisibility(
                visible = isMenuOpen,
                enter = fadeIn(animationSpec = tween(300)),
                exit = fadeOut(animationSpec = tween(300))
            ) {
                // Shown only in edit mode, fading in and out over 300 ms.
                AppNavigationItem(
                    item = NavigationItem.CustomiseMenu(
                        label = stringResource(R.string.customise_menu_done),
                        screen = null,
                        action = {}
                    ),
                )
            }
        }

        // Reorders come back through onItemsChanged into the pending list instead of changing
        // displayedItems, so the order passed here only changes after the top bar commits it.
        CustomisedMenu(
            items = displayedItems,
            onItemClicked = onItemClicked,
            modifier = Modifier.fillMaxSize(),
            isEditMode = isMenuOpen,
            onItemsChanged = {
                // Stash the reordered items while in edit mode; they are committed
                // to the displayed items and reported in handleTopBarClick.
                onPendingItemsChange(it)
            },
            onExpandedChanged = onItemToggled,
            expandedStateMap = itemStates,
            selectedItemId = filter
        )
    }
}

/**
 * Previews on foldable, phone and tablet sizes with an empty list and every optional callback left
 * null, so reorders are never reported and only the header plus whatever the menu draws for no
 * items appear.
 */
@FoldablePreviews
@PhonePreviews
@TabletPreviews
@Composable
fun CustomisedMenuScreenPreview() {
    AppTheme {
        CustomisedMenuScreen(
            items = listOf(),
            onItemClicked = {},
            onBackClick = {},
            modifier = Modifier.fillMaxSize()
        )
    }
}
