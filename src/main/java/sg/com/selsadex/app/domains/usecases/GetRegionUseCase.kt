/*
 * Supplies no region: execute returns null on every call, so callers must treat the region as
 * absent.
 */
package sg.com.selsadex.app.domains.usecases

import sg.com.selsadex.network.publications.Region
import sg.com.selsadex.persistentstorage.commonsharepref.model.StorageProvider

class GetRegionUseCase(
    private val storageProvider: StorageProvider
) {
    fun execute(): Region? {
        // No region is selected
        return null
    }
}
