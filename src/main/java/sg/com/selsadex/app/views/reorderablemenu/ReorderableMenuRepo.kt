/*
 * Suspend contract for persisting menu section choices, splitting items into two lists and
 * filtering server sections; callers must call it from a coroutine.
 */
package sg.com.selsadex.app.views.reorderablemenu

import kotlin.Pair
import sg.com.selsadex.app.model.SectionItem
import sg.com.selsadex.app.reorderablemenu.ItemData

/**
 * Manages the user's menu section selection.
 */
interface ReorderableMenuRepo {

    suspend fun saveNonSelectedItems(section: List<String>)

    suspend fun saveUserSelection(sections: List<String>)

    suspend fun splitUserSelection(items: List<ItemData>): Pair<List<ItemData>, List<ItemData>>

    suspend fun filterUserSelection(serverSections: List<SectionItem>): List<SectionItem>
}
