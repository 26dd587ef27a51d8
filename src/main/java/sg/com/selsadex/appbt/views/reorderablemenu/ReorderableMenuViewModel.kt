/*
 * Builds the reorderable menu's state from a stream of sections. Each emission becomes a list of
 * items that is split into selected and unselected on the IO dispatcher and published as Success
 * on the main dispatcher. Edit mode lives in editState and is switched on only through the
 * login-gated use case. Reorders show at once and are saved in the background, and the section
 * subscription is disposed in onCleared.
 */
package sg.com.selsadex.appbt.views.reorderablemenu

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sg.com.selsadex.appbt.data.db.repo.section.SectionRepo
import sg.com.selsadex.reorderablemenu.ItemData

class ReorderableMenuViewModel(
    private val sectionRepo: SectionRepo,
    private val reorderableMenuRepo: ReorderableMenuRepo,
    private val reorderableMenuUseCase: ReorderableMenuUseCase,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : ViewModel() {

    /**
     * Stays Loading until the first emission, becomes Error if the stream fails, and otherwise
     * holds both item lists.
     */
    val state = mutableStateOf<ReorderableMenuState>(ReorderableMenuState.Loading)
    val editState = mutableStateOf(false)
    private var subscription: Disposable? = null

    init {
        state.value = ReorderableMenuState.Loading
        // Every emission rebuilds the items and starts a new split; the Disposable is kept so
        // onCleared can stop the stream.
        subscription = sectionRepo.getSection()
            .subscribe({ sections ->
                val items = mutableListOf<ItemData>()
                // Each section's name fills both ItemData fields.
                sections.forEach { sectionItem ->
                    items.add(ItemData(sectionItem.name, sectionItem.name))
                }
                viewModelScope.launch(ioDispatcher) {
                    val (selectedItems, unselectedItems) = reorderableMenuRepo.splitUserSelection(
                        items
                    )
                    withContext(mainDispatcher) {
                        state.value = ReorderableMenuState.Success(selectedItems, unselectedItems)
                    }
                }
            }, { e ->
                state.value = ReorderableMenuState.Error(e)
            })
    }

    fun checkUserLoggedIn(context: Context): Boolean {
        return reorderableMenuUseCase.execute(context)
    }

    /**
     * Only turning edit mode on goes through the login check; editMode false does nothing here.
     */
    fun editButtonSelected(editMode: Boolean, context: Context) {
        if (editMode) {
            val status = reorderableMenuUseCase.execute(editState, context)
            // For a logged-out user, status is false, so edit mode stays off while the login
            // dialog is open.
            editState.value = status
        }
    }

    override fun onCleared() {
        subscription?.dispose()
        super.onCleared()
    }

    /**
     * Example: long press while not editing sets editState true, then editButtonSelected(true)
     * replaces it with the login status, false for a logged-out user.
     */
    fun onLongPress(editMode: Boolean, context: Context) {
        if (!editMode) {
            editState.value = true
            editButtonSelected(!editMode, context)
        }
    }

    fun updateItems(
        selectedItems: MutableList<ItemData>,
        unselectedItems: MutableList<ItemData>,
        onItemsUpdated: (() -> Unit)? = null
    ) {
        viewModelScope.launch(ioDispatcher) {
            // Only keys are saved, selected list before unselected.
            reorderableMenuRepo.saveUserSelection(selectedItems.map { it.key })
            reorderableMenuRepo.saveNonSelectedItems(unselectedItems.map { it.key })
            withContext(mainDispatcher) {
                onItemsUpdated?.invoke()
            }
        }
        // Runs before the saves finish, so the UI shows the new order at once; onItemsUpdated
        // fires on the main dispatcher after both saves.
        state.value = ReorderableMenuState.Success(selectedItems, unselectedItems)
    }

    /**
     * A logged-out user always ends with false.
     */
    fun updateState(isEditable: Boolean) {
        reorderableMenuUseCase.updateEditableState(editState,isEditable)
    }
}
