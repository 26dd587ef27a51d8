/*
 * Stores section-item lists under random UUID keys so a short string can stand in for a list and
 * fetch it back later; a null or unknown key gives null.
 */
package sg.com.selsadex.app.views.bnavigation

import sg.com.selsadex.app.model.SectionItem
import java.util.UUID

object SubSectionListCache {
    private val cacheMap: LinkedHashMap<String, List<SectionItem>> = object : LinkedHashMap<String, List<SectionItem>>(
        64, 0.75f, false
    ) {
        // With access order off, a 65th put evicts the earliest-inserted list, even if that list
        // was read recently.
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, List<SectionItem>>): Boolean = size > 64
    }

    @Synchronized
    fun get(key: String?): List<SectionItem>? =
        key?.let { cacheMap[it] }

    @Synchronized
    fun put(list: List<SectionItem>): String {
        val key = UUID.randomUUID().toString()
        cacheMap[key] = list
        return key
    }
}
