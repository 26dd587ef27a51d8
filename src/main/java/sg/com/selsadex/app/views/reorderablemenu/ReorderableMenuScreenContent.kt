/*
 * Draws the menu screen body from the screen view model's current state: a loading view, an error
 * view, or on success the full menu. On success it builds a list view model seeded with the
 * selected and unselected items, then wires menu events to view model actions that also get the
 * context and callbacks, or to small handler objects. Edit mode lives in the passed state holder,
 * which the menu reads and writes directly.
 */
package sg.com.selsadex.app.views.reorderablemenu

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.viewmodel.compose.viewModel
import sg.com.selsadex.app.reorderablemenu.ReorderListViewModel
import sg.com.selsadex.app.reorderablemenu.ReorderableMenu
import sg.com.selsadex.app.reorderablemenu.theme.ReorderableMenuColors

/**
 * Takes all dependencies up front so the screen can be called like a function with only the
 * scaffold padding.
 */
class ReorderableMenuScreenContent(
    private val viewModel: ReorderableMenuViewModel,
    private val colors: ReorderableMenuColors,
    private val context: Context,
    private val callbacks: ReorderableMenuScreenCallbacks,
    private val state: MutableState<EditMode>,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // The branch is chosen from the state value read at each recomposition.
        when (val content = viewModel.state.value) {
            is ReorderableMenuState.Loading ->
                ReorderableMenuLoading()

            is ReorderableMenuState.Success ->
                Column(
                    modifier = Modifier
                        .padding(padding)
                        .testTag(ReorderableMenuTestTags.MENU),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The factory is only used when no ReorderListViewModel exists yet in the
                    // current ViewModelStoreOwner.
                    val factory = ReorderListViewModel.Factory(
                        content.selectedItems,
                        content.unselectedItems,
                        6
                    )
                    // On later recompositions viewModel() returns the stored instance, so lists
                    // from a newer Success state do not re-seed it; applyNewSelectedItems gets
                    // this same instance on sheet dismiss.
                    val reorderListViewModel = viewModel<ReorderListViewModel>(
                        factory = factory
                    )
                    // Edit clicks and sheet dismissals get fresh lambdas on each composition,
                    // while the other events use remembered handler objects.
                    ReorderableMenu(
                        colors = colors,
                        onEditClicked = { editMode ->
                            viewModel.switchEditMode(context, editMode, callbacks)
                        },
                        editMode = state,
                        onMoveItemToTopClicked = remember(callbacks, viewModel) {
                            // Keyed on callbacks and viewModel, one handler instance survives
                            // recompositions and is rebuilt only when either key changes.
                            ReorderableMenuMoveHandler(callbacks, viewModel)
                        },
                        onEditSectionsClicked = remember(callbacks) {
                            ReorderableMenuActionHandler(callbacks)
                        },
                        addItemBottomSheetOnDismiss = { sheetItems ->
                            viewModel.applyNewSelectedItems(
                                context,
                                sheetItems,
                                reorderListViewModel,
                                callbacks
                            )
                        },
                        addItemBottomSheetOnReset = remember(viewModel, state, context, callbacks) {
                            // The keys cover every constructor argument, so the reset action is
                            // rebuilt whenever the view model, edit state, context or callbacks
                            // change.
                            ReorderableMenuClickAction(
                                viewModel,
                                state,
                                context,
                                onItemClick = callbacks)
                        },
                        onRemoveItemClicked = remember(callbacks) {
                            RemoveItemClickHandler(callbacks)
                        },
                        reorderListViewModel = reorderListViewModel,
                    )
                }

            is ReorderableMenuState.Error ->
                ReorderableMenuError()
        }
    }
}
