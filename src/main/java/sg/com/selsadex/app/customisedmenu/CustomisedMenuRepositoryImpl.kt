/*
 * Stores the menu as JSON strings under three storage keys and rebuilds the display order of
 * sections from them. getOrderedSections turns fresh backend sections into menu items and saves
 * them de-duplicated. It then asks getMenuItems for the order and maps each item id back to its
 * section. getMenuItems returns the stored backend items until saveUserOrderedMenuItems sets the
 * customised flag. After that it merges the user's saved order with the latest backend list. Every
 * save and load catches its own exceptions and logs them, so a failed save writes nothing and a
 * failed load returns an empty list.
 */
package sg.com.selsadex.app.customisedmenu

import kotlinx.serialization.json.Json
import sg.com.selsadex.app.data.source.remote.Section2
import sg.com.selsadex.app.domains.enums.SectionMenuDisplayType
import sg.com.selsadex.persistentstorage.commonsharepref.model.StorageProvider
import timber.log.Timber

/**
 * Implementation of CustomisedMenuRepository using StorageProvider for persistence.
 *
 * Uses kotlinx.serialization Json for JSON encoding/decoding.
 *
 * @property storageProvider The storage provider for persistence
 * @property json The Json instance for serialization
 */
class CustomisedMenuRepositoryImpl(
    private val storageProvider: StorageProvider,
    private val json: Json = Json {
        /**
         * With this set, stored JSON that carries extra fields still decodes instead of throwing
         * and falling into the empty-list fallback in loadMenuItems.
         */
        ignoreUnknownKeys = true
    }
) : CustomisedMenuRepository {

    companion object {
        private const val KEY_BACKEND_ITEMS = "customised_menu_backend_items"
        private const val KEY_USER_ORDERED_ITEMS = "customised_menu_user_ordered_items"
        /**
         * Once saveUserOrderedMenuItems sets this flag, nothing in this class clears it.
         */
        private const val KEY_HAS_USER_CUSTOMISED = "customised_menu_has_user_customised"
    }

    // The save must run before getMenuItems, because both of its branches read the backend key
    // written here. If the save fails, the previously stored backend list drives the order.
    // Sections whose ids are not among the menu items are dropped, and menu item ids with no
    // matching section are skipped.
    override suspend fun getOrderedSections(backendSections: List<Section2>): List<Section2> {
        // Store backend sections for future reference
        saveBackendMenuItems(sectionsToMenuItems(backendSections))

        // Fetch menu items
        val menuItems = getMenuItems()

        // Dedupe sections by ID
        val uniqueSections = backendSections.distinctBy { it.id }

        // Map to Section2 objects
        val sectionMap = uniqueSections.associateBy { it.id }

        // Return sections in order
        return menuItems.mapNotNull { sectionMap[it.id] }
    }

    override suspend fun getMenuItems(): List<CustomisedMenuItem> {
        if (!hasUserCustomisedMenu()) {
            // No user customisation: return backend items (already deduped at save time)
            val backendItems = loadBackendMenuItems()
            Timber.d("No user customisation, returning ${backendItems.size} backend items")
            return backendItems
        }

        // User has customised: merge user-ordered items with backend items
        val userOrderedItems = loadUserOrderedMenuItems().assignParentIds()
        // mergeMenuItems loads the backend items itself, so the load on the next line only feeds
        // the log message.
        val merged = mergeMenuItems(userOrderedItems)
        val backendItems = loadBackendMenuItems()
        Timber.d(
            "Merged menu items: ${merged.size} items " +
                    "(backend: ${backendItems.size}, user: ${userOrderedItems.size})"
        )
        return merged
    }

    override suspend fun saveBackendMenuItems(items: List<CustomisedMenuItem>) {
        try {
            // Dedupe at save time
            val deduplicated = items.dedupeMenuItems()
            val jsonString = json.encodeToString(
                kotlinx.serialization.builtins.ListSerializer(CustomisedMenuItem.serializer()),
                deduplicated
            )
            storageProvider.setString(KEY_BACKEND_ITEMS, jsonString)
            Timber.d("Saved ${deduplicated.size} backend menu items (from ${items.size} original)")
        } catch (e: Exception) {
            Timber.e(e, "Failed to save backend menu items")
        }
    }

    override suspend fun saveUserOrderedMenuItems(items: List<CustomisedMenuItem>) {
        try {
            val jsonString = json.encodeToString(
                kotlinx.serialization.builtins.ListSerializer(CustomisedMenuItem.serializer()),
                items
            )
            storageProvider.setString(KEY_USER_ORDERED_ITEMS, jsonString)

            // Mark that user has customised the menu
            storageProvider.setBoolean(KEY_HAS_USER_CUSTOMISED, true)
            Timber.d("Saved ${items.size} user-ordered menu items")
        } catch (e: Exception) {
            Timber.e(e, "Failed to save user-ordered menu items")
        }
    }

    override fun hasUserCustomisedMenu(): Boolean {
        // If the flag was never written, this returns false and the menu follows backend order.
        return storageProvider.getBoolean(KEY_HAS_USER_CUSTOMISED, false)
    }

    // ═══════════════════════════════════════════════════════════
    // Private Helper Functions
    // ═══════════════════════════════════════════════════════════

    /**
     * Converts backend sections to CustomisedMenuItem list.
     *
     * Trending type sections are converted without any sub-items.
     */
    private fun sectionsToMenuItems(sections: List<Section2>): List<CustomisedMenuItem> {
        return sections.map { section ->
            val isTrending = section.displayType.lowercase() == SectionMenuDisplayType.TRENDING.value
            CustomisedMenuItem(
                id = section.id,
                title = section.name,
                expandedItems = if (isTrending) emptyList() else section.subsection.map {
                    CustomisedMenuItem(
                        id = it.id,
                        title = it.name,
                        parentId = section.id
                    )
                },
                isFixed = section.isFixed
            )
        }
    }

    /**
     * Loads backend menu items from storage.
     * Automatically assigns parentId to sub-items that don't have one.
     */
    private fun loadBackendMenuItems(): List<CustomisedMenuItem> {
        return loadMenuItems(KEY_BACKEND_ITEMS).assignParentIds()
    }

    /**
     * Loads user-customised menu items from storage.
     */
    private fun loadUserOrderedMenuItems(): List<CustomisedMenuItem> {
        return loadMenuItems(KEY_USER_ORDERED_ITEMS)
    }

    /**
     * Loads menu items from storage key.
     */
    private fun loadMenuItems(key: String): List<CustomisedMenuItem> {
        val jsonString = storageProvider.getString(key)
        // A blank string skips parsing and yields an empty list.
        if (jsonString.isBlank()) return emptyList()

        return try {
            json.decodeFromString<List<CustomisedMenuItem>>(jsonString)
        } catch (e: Exception) {
            // If the stored data cannot be decoded, the result is an empty list; for the backend
            // key this makes getOrderedSections return nothing until a later save succeeds.
            Timber.e(e, "Failed to parse menu items from key: $key")
            emptyList()
        }
    }

    /**
     * Merges user-customised items with backend items.
     *
     * Rules:
     * - Fixed backend items always appear first, in their original backend order
     * - Unfixed backend items whose ID is NOT in user-ordered appear second, in backend order
     * - User-ordered items (unfixed, backend-sourced only) are placed last, in the user's custom order
     *   User items NOT found in backend are silently dropped
     */
    private fun mergeMenuItems(userOrdered: List<CustomisedMenuItem>): List<CustomisedMenuItem> {
        val backendItems = loadBackendMenuItems()
        val backendIds = backendItems.map { it.id }.toSet()
        val userOrderedIds = userOrdered.map { it.id }.toSet()

        // Fixed backend items: always first, preserve backend order
        val fixedBackendItems = backendItems.filter { it.isFixed }

        // Unfixed backend items NOT present in user-ordered: preserve backend order, placed before user items
        val unfixedNotInUser = backendItems.filter {
            // A fixed item stays in the fixed group even if the user's list also contains it.
            !it.isFixed && it.id !in userOrderedIds
        }

        // These ids are already placed, so the filter below keeps the user's copy of a
        // backend-fixed item from appearing twice.
        val alreadyInitialised = (fixedBackendItems + unfixedNotInUser).map { it.id }.toSet()

        // User-ordered items: exclude fixed, exclude orphans, exclude already-initialised, use backend version
        val userPortion = userOrdered
            .filter { item -> backendItems.none { it.id == item.id && it.isFixed } && item.id in backendIds && item.id !in alreadyInitialised }
            .map { userItem -> backendItems.firstOrNull { it.id == userItem.id } ?: userItem }

        // For example, backend [F (fixed), A, B, C] with user order [C, F, A] gives fixed [F],
        // unfixed-not-in-user [B] and user portion [C, A], so the result is [F, B, C, A].
        return fixedBackendItems + unfixedNotInUser + userPortion
    }

    // ═══════════════════════════════════════════════════════════
    // Extension Functions
    // ═══════════════════════════════════════════════════════════

    /**
     * Removes duplicate items based on ID.
     * If duplicates are found, the first occurrence is kept.
     */
    private fun List<CustomisedMenuItem>.dedupeMenuItems(): List<CustomisedMenuItem> {
        val seen = mutableSetOf<String>()
        return mapNotNull { parent ->
            if (parent.id in seen) return@mapNotNull null
            // The id is recorded before its sub-items are checked, so a sub-item that repeats its
            // own parent's id is dropped.
            seen.add(parent.id)

            // Also dedupe sub-items against all IDs seen so far
            val dedupedSections = parent.expandedItems.mapNotNull { section ->
                if (section.id in seen) return@mapNotNull null
                seen.add(section.id)
                section
            }

            // copy keeps every other field of the parent and replaces only the filtered sub-item
            // list.
            parent.copy(expandedItems = dedupedSections)
        }
    }

    /**
     * Assigns parentId to sub-items that don't have one.
     */
    private fun List<CustomisedMenuItem>.assignParentIds(): List<CustomisedMenuItem> {
        return map { parent ->
            parent.copy(
                expandedItems = parent.expandedItems.map { subItem ->
                    if (subItem.parentId == null) {
                        // Only a null parentId is filled in; a parentId that is already set is
                        // left as it is, even if it differs from the enclosing item's id.
                        subItem.copy(parentId = parent.id)
                    } else {
                        subItem
                    }
                }
            )
        }
    }
}
