/*
 * Declares suspend operations that store selected and non-selected section keys, split items into
 * two lists, and filter server sections by the user's choice.
 */
package sg.com.selsadex.appbt.views.reorderablemenu

import sg.com.selsadex.appbt.model.SectionItem
import sg.com.selsadex.reorderablemenu.ItemData

interface ReorderableMenuRepo {
    suspend fun saveUserSelection(sections: List<String>): Unit?
    suspend fun splitUserSelection(items: List<ItemData>): Pair<List<ItemData>, List<ItemData>>
    suspend fun saveNonSelectedItems(section: List<String>): Unit?
    suspend fun filterUserSelection(serverSections: List<SectionItem>): List<SectionItem>
}
