package sg.com.selsadex.platform.android.retailconnect.linkconverter.repository

import sg.com.selsadex.platform.android.retailconnect.linkconverter.api.ApiService
import sg.com.selsadex.platform.android.retailconnect.linkconverter.api.Vendor

/**
 * Holds a domain-to-Vendor mapping that is refreshed at most once per fetch TTL and kept in
 * storage between runs.
 */
internal interface DomainMappingRepository {
    /**
     * Service used to fetch the merchant domain mapping from remote.
     *
     * When null, no remote fetch is made.
     */
    var apiService: ApiService?

    /**
     * If the last update is older than the fetch TTL, fetch a fresh JSON from the network (or use the forced JSON)
     * and save it to storage.
     *
     * If no mapping is loaded yet, load the existing JSON from storage.
     *
     * If no mapping could be loaded, the underlying mapping falls back to an empty [Map].
     *
     * The underlying mapping is then made available through [getMapping].
     */
    suspend fun fetchMapping()

    /**
     * Returns the mapping made available by fetchMapping, keyed by domain.
     */
    fun getMapping(): Map<String, Vendor>

    /**
     * When a non-null value is provided, the SDK will use this JSON instead of fetching from remote once the fetch TTL has passed.
     *
     * Pass null to remove the forced JSON mapping.
     */
    fun setForcedDomainMapping(jsonContent: String?)
}
