/*
 * Persists and applies a user's section menu choices in Preferences DataStore. Saves store lists
 * of names as JSON after passing them through the converter, and every comparison converts the
 * live item's key or name first so both sides match. filterUserSelection trims server sections to
 * the locked ones plus the saved selection, while splitUserSelection divides menu items into an
 * ordered selected list and an unselected list. Until a save sets the edited flag, the split
 * returns every item as selected.
 */
package sg.com.selsadex.app.views.reorderablemenu

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.first
import sg.com.selsadex.app.model.SectionItem
import sg.com.selsadex.app.reorderablemenu.ItemData
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.usecases.SectionFeedTrackerUseCase

class ReorderableMenuRepoImpl(
    private val dataStore: DataStore<Preferences>,
    private val simplifiedChineseConverter: SimplifiedChineseConverter,
    private val sectionFeedTrackerUseCase: SectionFeedTrackerUseCase,
) : ReorderableMenuRepo {

    /**
     * The two string keys hold JSON arrays of converted names, and the boolean flag turns true on
     * the first save of either list.
     */
    object Keys {
        val SELECTED_ITEMS = stringPreferencesKey("reorderable_menu_selected_items")
        val UNSELECTED_ITEMS = stringPreferencesKey("reorderable_menu_unselected_items")
        val USER_HAS_EDITED = booleanPreferencesKey("reorderable_menu_user_has_edited")
    }

    // Saved entries are stored in simplified form, so compare against the converted key.
    private fun findMatchingKey(list: List<String>, data: ItemData): String? {
        return list.find { item -> item == simplifiedChineseConverter.convert(data.key) }
    }

    /**
     * Reads one snapshot of the stored JSON; a missing value, an empty string or JSON that fails
     * to parse all yield an empty list.
     */
    private suspend fun getItems(key: Preferences.Key<String>): List<String> {
        val preferences = dataStore.data.first()
        val itemsJson = preferences[key] ?: ""
        return if (itemsJson.isNotEmpty()) {
            try {
                val gson = Gson()
                val type = object : TypeToken<List<String>>() {}.type
                gson.fromJson(itemsJson, type)
            } catch (e: Exception) {
                emptyList()
            }
        } else {
            emptyList()
        }
    }

    private suspend fun hasPerformedSavedAction() : Boolean {
        val preferences = dataStore.data.first()
        return preferences[Keys.USER_HAS_EDITED] ?: false
    }

    /**
     * Converts the whole JSON text rather than each name, and writes it in the same edit as the
     * edited flag; any exception inside the edit is caught and ignored.
     */
    private suspend fun setItems(key: Preferences.Key<String>, items: List<String>) {
        dataStore.edit { preferences ->
            try {
                val gson = Gson()
                preferences[key] = simplifiedChineseConverter.convert(gson.toJson(items))
                if (!hasPerformedSavedAction()) {
                    preferences[Keys.USER_HAS_EDITED] = true
                }
            } catch (e: Exception) { }
        }
    }

    /**
     * Walks savedOrder and takes the first current item whose converted key equals each name, so
     * current items absent from savedOrder are dropped. With saved [B, A] and current [A, B, C],
     * the result is [B, A].
     */
    private fun reorderItems(
        currentItems: ArrayList<ItemData>,
        savedOrder: List<String>
    ) : List<ItemData> {
        val reordered = mutableListOf<ItemData>()
        savedOrder.forEach { item ->
            val matchingItem = currentItems.find { simplifiedChineseConverter.convert(it.key) == item }
            matchingItem?.let { reordered.add(it) }
        }
        return reordered.toList()
    }

    override suspend fun saveUserSelection(sections: List<String>) {
        setItems(Keys.SELECTED_ITEMS, sections)
    }

    override suspend fun saveNonSelectedItems(section: List<String>) {
        setItems(Keys.UNSELECTED_ITEMS, section)
    }

    /**
     * With no saved selection the server list is returned as is. Otherwise locked sections come
     * first in server order, then saved names in saved order, and any other server section is left
     * out.
     */
    override suspend fun filterUserSelection(serverSections: List<SectionItem>): List<SectionItem> {
        val selectedItems = getItems(Keys.SELECTED_ITEMS)

        if (selectedItems.isEmpty()) {
            return serverSections
        }

        val filtered = mutableListOf<SectionItem>()

        serverSections.forEach { section ->
            if (ReorderableUtils.lockedItems.contains(section.name)) {
                filtered.add(section)
            }
        }

        // Locked names were already added above, so skipping them here avoids duplicates.
        selectedItems.forEach { selectedName ->
            if (ReorderableUtils.lockedItems.contains(selectedName)) {
                return@forEach
            }
            val matchingSection = serverSections.find { simplifiedChineseConverter.convert(it.name) == selectedName }
            matchingSection?.let { filtered.add(it) }
        }

        return filtered
    }

    /**
     * Before any save, every item is returned as selected with locked and highlight marks, and the
     * second list is empty.
     */
    override suspend fun splitUserSelection(items: List<ItemData>): Pair<List<ItemData>, List<ItemData>> {
        val hasSaved = hasPerformedSavedAction()

        if (!hasSaved) {
            val lockedMarked = items.markLockedItems()
            val allMarked = lockedMarked.markHighlightItem(sectionFeedTrackerUseCase.getCurrentSection())
            return Pair(allMarked, emptyList())
        }

        val userSelectedOrder = getItems(Keys.SELECTED_ITEMS)
        val userUnselectedOrder = getItems(Keys.UNSELECTED_ITEMS)

        val orderedUnselected = ArrayList<ItemData>()
        val newlyAddedFromUnselected = ArrayList<ItemData>()

        val selectedSection = ArrayList<ItemData>()
        val unselectedSection = ArrayList<ItemData>()

        // Each item lands in one bucket: locked (matched by title), saved selected or saved
        // unselected (matched by key), or new.
        items.forEach { item ->
            if (ReorderableUtils.lockedItems.contains(item.title)) {
                selectedSection.add(item)
                return@forEach
            }

            val selectedMatch = findMatchingKey(userSelectedOrder, item)

            if (selectedMatch != null) {
                selectedSection.add(item)
                return@forEach
            }

            val unselectedMatch = findMatchingKey(userUnselectedOrder, item)

            if (unselectedMatch != null) {
                unselectedSection.add(item)
            } else {
                // Not in either saved list: appended after the saved unselected order.
                newlyAddedFromUnselected.add(item)
            }
        }

        val orderedSelected = reorderItems(selectedSection, userSelectedOrder)

        orderedUnselected.addAll(reorderItems(unselectedSection, userUnselectedOrder))
        orderedUnselected.addAll(newlyAddedFromUnselected)

        val lockedMarked = orderedSelected.markLockedItems()
        val allMarked = lockedMarked.markHighlightItem(sectionFeedTrackerUseCase.getCurrentSection())

        return Pair(allMarked, orderedUnselected)
    }

}
