/*
 * Exposes the menu as a StateFlow that starts empty and is refilled from the repository on load,
 * after backend items are stored, and after the user's ordering is saved. Every write runs in a
 * viewModelScope coroutine, so pending work is cancelled with the ViewModel, and the list is only
 * ever replaced, never mutated in place.
 */
package sg.com.selsadex.app.customisedmenu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class CustomisedMenuViewModel(
    private val repository: CustomisedMenuRepository
) : ViewModel() {

    private val _menuItems = MutableStateFlow<List<CustomisedMenuItem>>(emptyList())
    val menuItems: StateFlow<List<CustomisedMenuItem>> = _menuItems.asStateFlow()

    init {
        Timber.d(">>> CustomisedMenuViewModel initialized")
    }

    fun hasUserCustomisedMenu(): Boolean {
        return repository.hasUserCustomisedMenu()
    }

    fun loadMenuItems() {
        viewModelScope.launch {
            Timber.d(">>> Loading menu items from repository")
            // Replacing the whole list is what makes collectors see a change; an equal list does
            // not re-emit, because StateFlow compares values by equality.
            _menuItems.value = repository.getMenuItems()
            Timber.d(">>> Menu items loaded: ${_menuItems.value.size} items")
        }
    }

    fun onBackendMenuItemsReceived(items: List<CustomisedMenuItem>) {
        viewModelScope.launch {
            Timber.d(">>> Received ${items.size} items from backend")
            repository.saveBackendMenuItems(items)
            // The reload launches its own coroutine only after the save call returns, so it reads
            // what was just stored.
            loadMenuItems()
        }
    }

    fun saveCustomisedItems(items: List<CustomisedMenuItem>) {
        viewModelScope.launch {
            Timber.d(">>> Saving ${items.size} customised items")
            repository.saveUserOrderedMenuItems(items)
            _menuItems.value = repository.getMenuItems()
            Timber.d(">>> Customised items saved")
        }
    }
}
