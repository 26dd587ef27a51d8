/*
 * Declares menu persistence: loading items, ordering backend sections, saving user-ordered and
 * backend lists, and checking whether the user has customised the menu.
 */
package sg.com.selsadex.app.customisedmenu

import sg.com.selsadex.app.data.source.remote.Section2

interface CustomisedMenuRepository {

    suspend fun getMenuItems(): List<CustomisedMenuItem>

    suspend fun getOrderedSections(backendSections: List<Section2>): List<Section2>?

    suspend fun saveUserOrderedMenuItems(items: List<CustomisedMenuItem>)

    suspend fun saveBackendMenuItems(items: List<CustomisedMenuItem>)

    fun hasUserCustomisedMenu(): Boolean
}
