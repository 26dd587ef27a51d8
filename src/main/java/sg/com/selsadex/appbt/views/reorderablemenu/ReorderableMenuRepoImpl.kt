/*
 * Stores the user's chosen order of menu keys in a Preferences DataStore as Gson-encoded string
 * lists, and rebuilds item lists from them. The save methods write one list through setItems,
 * which also raises the edited flag. The read methods load lists through loadItems and compare
 * each saved key with an item's key or name after passing it through simplifiedChineseConverter,
 * so their output follows the saved order. Until the edited flag has been written,
 * splitUserSelection treats every item as selected.
 */
package sg.com.selsadex.appbt.views.reorderablemenu

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.first
import sg.com.selsadex.appbt.model.SectionItem
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.usecases.SectionFeedTrackerUseCase
import sg.com.selsadex.reorderablemenu.ItemData

@Instrumented
class ReorderableMenuRepoImpl(
    private val dataStore: DataStore<Preferences>,
    private val simplifiedChineseConverter: SimplifiedChineseConverter,
    private val sectionFeedTrackerUseCase: SectionFeedTrackerUseCase
) : ReorderableMenuRepo {

    /**
     * The selected and unselected lists are kept as JSON strings under separate keys, and the
     * boolean records whether any list has been saved.
     */
    object Keys {
        val SELECTED_ITEMS = stringPreferencesKey("reorderable_menu_selected_items")
        val UNSELECTED_ITEMS = stringPreferencesKey("reorderable_menu_unselected_items")
        val USER_HAS_EDITED = booleanPreferencesKey("reorderable_menu_user_has_edited")
    }

    private suspend fun loadItems(key: Preferences.Key<String>): List<String> {
        // A missing key becomes an empty string and unparsable JSON is caught below, so a list
        // that was never saved and a corrupt one both come back as an empty list.
        val json = dataStore.data.first()[key].orEmpty()
        if (json.isNotEmpty()) {
            return try {
                val listType = object : TypeToken<List<String>>() {}.type
                Gson().fromJson(json, listType)
            } catch (e: Exception) {
                emptyList()
            }
        }
        return emptyList()
    }

    private suspend fun hasPerformedSavedAction(): Boolean {
        // An absent flag counts as not edited.
        return dataStore.data.first()[Keys.USER_HAS_EDITED] ?: false
    }

    private fun filterItemsByKeys(
        sectionKeys: List<String>,
        allItems: ArrayList<ItemData>
    ): List<ItemData> {
        val filteredList = mutableListOf<ItemData>()
        // Output follows the order of sectionKeys, not allItems: keys [b, a] with items [a, b]
        // give [b, a]. Keys with no match are skipped, and only the first matching item is taken
        // for each key.
        sectionKeys.forEach { key ->
            allItems.find { simplifiedChineseConverter.convert(it.key) == key }?.let {
                filteredList.add(it)
            }
        }
        return filteredList.toList()
    }

    override suspend fun filterUserSelection(sectionItems: List<SectionItem>): List<SectionItem> {
        val sectionSavedData = loadItems(Keys.SELECTED_ITEMS)
        // With no usable saved selection, the input is returned unchanged.
        return if (sectionSavedData.isEmpty()) {
            sectionItems
        } else {
            val filteredList = mutableListOf<SectionItem>()
            // Items whose converted name is not in the saved list are dropped, and the rest come
            // back in saved order.
            sectionSavedData.forEach { key ->
                sectionItems.find { simplifiedChineseConverter.convert(it.name) == key }?.let {
                    filteredList.add(it)
                }
            }
            filteredList
        }
    }

    override suspend fun splitUserSelection(items: List<ItemData>): Pair<List<ItemData>, List<ItemData>> {

        if (!hasPerformedSavedAction()) {
            return items.markLockedItems().markHighlightItem(sectionFeedTrackerUseCase.getCurrentSection()) to emptyList()

        } else {
            val savedSelectedKeys = loadItems(Keys.SELECTED_ITEMS)
            val savedUnselectedKeys = loadItems(Keys.UNSELECTED_ITEMS)

            val matchedSelectedItems = arrayListOf<ItemData>()
            val matchedUnselectedItems = arrayListOf<ItemData>()
            val remainingItems = arrayListOf<ItemData>()
            val filteredUnSelected = arrayListOf<ItemData>()

            // A key present in both saved lists counts as selected, because that branch is checked
            // first.
            items.forEach { dto ->

                when {
                    savedSelectedKeys.findMatchingItemKey(dto) != null -> {
                        matchedSelectedItems.add(dto)
                    }

                    savedUnselectedKeys.findMatchingItemKey(dto) != null -> {
                        matchedUnselectedItems.add(dto)
                    }

                    else -> {
                        remainingItems.add(dto)
                    }
                }
            }

            val selectedItems = filterItemsByKeys(savedSelectedKeys, matchedSelectedItems)/*reorder*/
            val unSelectedItems = filterItemsByKeys(savedUnselectedKeys, matchedUnselectedItems)/*reorder*/

            filteredUnSelected.addAll(unSelectedItems)/*reorder*/
            // Items found in neither saved list go after the saved unselected ones, in incoming
            // order. For example, selected [A], unselected [B] and items [C, B, A] give ([A], [B,
            // C]).
            filteredUnSelected.addAll(remainingItems)/*keep them in the same order*/
            return selectedItems.markLockedItems().markHighlightItem(sectionFeedTrackerUseCase.getCurrentSection()) to filteredUnSelected
        }
    }

    private suspend fun setItems(key: Preferences.Key<String>, sectionItems: List<String>) {
        dataStore.edit { preferences ->
            try {
                val json = Gson().toJson(sectionItems)
                // The whole JSON text goes through the converter, so stored keys are in the same
                // converted form that loading compares against.
                preferences[key] = simplifiedChineseConverter.convert(json)
                if (!hasPerformedSavedAction())
                    preferences[Keys.USER_HAS_EDITED] = true
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Saving either list also sets the edited flag that splitUserSelection checks.
     */
    override suspend fun saveNonSelectedItems(section: List<String>) {
        setItems(Keys.UNSELECTED_ITEMS, section)
    }

    override suspend fun saveUserSelection(sections: List<String>) {
        setItems(Keys.SELECTED_ITEMS, sections)
    }

    /**
     * Returns the first saved key equal to the converted item key, or null if none matches.
     */
    private fun List<String>.findMatchingItemKey(dto: ItemData): String? {
        return find { simplifiedChineseConverter.convert(dto.key) == it }
    }
}
