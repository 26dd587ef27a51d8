/*
 * Holds the reorderable menu's screen state. On creation it subscribes to the section listing,
 * turns section titles into items, and has the menu repo split them into selected and unselected
 * lists, which become the Success state. Edit mode lives in editState, whose value the use case
 * computes or updates. Saving a new order writes both key lists on the IO dispatcher, then calls
 * back on the main dispatcher.
 */
package sg.com.selsadex.app.views.reorderablemenu

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sg.com.selsadex.app.data.db.repo.section.SectionRepo
import sg.com.selsadex.app.reorderablemenu.ItemData

class ReorderableMenuViewModel(
    private val sectionRepo: SectionRepo,
    private val reorderableMenuRepo: ReorderableMenuRepo,
    private val reorderableMenuUseCase: ReorderableMenuUseCase,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : ViewModel() {
    /**
     * Starts as Loading, then becomes Success with both lists, or Error when the listing fails.
     */
    val state = mutableStateOf<ReorderableMenuState>(ReorderableMenuState.Loading)

    val editState = mutableStateOf(false)

    private val subscription: Disposable
    init {
        state.value = ReorderableMenuState.Loading
        // Sections with a null title become items built from "Error". A Failure result and a
        // stream error both set the Error state.
        subscription = sectionRepo.getSectionListing()
                .subscribe({ when (it) {
                    is SectionListResult.Success -> loadItems(it.value.map { ItemData(it.title ?: "Error")} )
                    is SectionListResult.Failure -> state.value = ReorderableMenuState.Error
                } }, {
                    state.value = ReorderableMenuState.Error
                })

    }

    fun checkUserLoggedIn(context: Context): Boolean {
        return reorderableMenuUseCase.execute(context)
    }

    fun editButtonSelected(
        selected: Boolean,
        context: Context,
    ) {
        if (selected) {
            // Only a true selection consults the use case. It gets the current editState and
            // returns its new value; false leaves edit mode unchanged.
            this.editState.value = reorderableMenuUseCase.execute(this.editState, context)
        }
    }

    override fun onCleared() {
        // Disposing the subscription stops later listing emissions from changing state after the
        // ViewModel is cleared.
        subscription.dispose()
        super.onCleared()
    }

    fun onLongPress(selected: Boolean, context: Context) {
        if (!selected) {
            // editState is forced to true before the use case runs, then replaced by whatever the
            // use case returns.
            this.editState.value = true
            editButtonSelected(!selected, context)
        }
    }

    fun updateItems(
        selectedItems: List<ItemData>,
        unselectedItems: List<ItemData>,
        onItemsUpdated: (() -> Unit)? = null
    ) {
        viewModelScope.launch(ioDispatcher) {
            selectedItems.map { it.key }.let {
                reorderableMenuRepo.saveUserSelection(it)
            }

            unselectedItems.map { it.key }.let {
                reorderableMenuRepo.saveNonSelectedItems(it)
            }

            withContext(mainDispatcher) { onItemsUpdated?.invoke() }
        }

        // Set at once on the calling thread, before the saves finish, so the UI shows the new
        // order straight away; onItemsUpdated runs later, on the main dispatcher, after both
        // saves.
        state.value = ReorderableMenuState.Success(selectedItems, unselectedItems)
    }

    fun updateState(buttonToggleState: Boolean) {
        // The editState holder itself is passed, so any change to edit mode happens inside the use
        // case.
        reorderableMenuUseCase.updateEditableState(editState, buttonToggleState)
    }

    // Splits the server items into the user's selected and unselected ones off the main thread
    private fun loadItems(serverItems: List<ItemData>) {
        viewModelScope.launch(ioDispatcher) {
            reorderableMenuRepo.splitUserSelection(serverItems)
                .run {
                    val selected = first
                    val unselected = second
                    withContext(mainDispatcher) {
                        state.value = ReorderableMenuState.Success(selected, unselected)
                    }
                }
        }
    }
}
