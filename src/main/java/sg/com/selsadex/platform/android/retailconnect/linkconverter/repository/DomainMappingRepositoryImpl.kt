/*
 * Keeps a domain-to-vendor map in memory. The map is refreshed from the forced JSON or the remote
 * API once the last update is at least the TTL old, and the JSON and its timestamp are then saved
 * to storage. Otherwise the map is filled from the stored JSON, or left empty. fetchMapping runs
 * this whole sequence under one mutex, while getMapping reads the field without locking, so it
 * returns an empty map until the first fetchMapping finishes.
 */
package sg.com.selsadex.platform.android.retailconnect.linkconverter.repository

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.json.Json
import sg.com.selsadex.platform.android.commonutil.androidlogger.AndroidLogger
import sg.com.selsadex.platform.android.commonutil.datetime.clock.Clock
import sg.com.selsadex.platform.android.commonutil.datetime.clock.SystemClock
import sg.com.selsadex.platform.android.commonutil.stringmanipulation.singleLine
import sg.com.selsadex.platform.android.retailconnect.linkconverter.api.ApiService
import sg.com.selsadex.platform.android.retailconnect.linkconverter.api.MerchantDomainMappingResponse
import sg.com.selsadex.platform.android.retailconnect.linkconverter.api.Vendor
import sg.com.selsadex.platform.android.retailconnect.linkconverter.storage.DomainMappingStorage
import sg.com.selsadex.platform.android.retailconnect.linkconverter.storage.DomainMappingStorageImpl
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.ExperimentalTime

@OptIn(ExperimentalTime::class)
internal class DomainMappingRepositoryImpl(
    context: Context,
    private val logger: AndroidLogger,
    override var apiService: ApiService? = null,
    private val clock: Clock = SystemClock(),
    private val fetchTtl: Duration = 12.hours,
    private val storage: DomainMappingStorage = DomainMappingStorageImpl(context, logger),
) : DomainMappingRepository {
    private var mapping: Map<String, Vendor>? = null
    private var forcedDomainMappingJson: String? = null
    /**
     * Null means not yet read from storage; ZERO is used when storage holds no time, so the
     * elapsed time becomes the full current clock value.
     */
    private var lastUpdated: Duration? = null
    private val json = Json { ignoreUnknownKeys = true }
    private val mutex = Mutex()

    override suspend fun fetchMapping() {
        // Mutex is not reentrant, so nothing called inside this block may call fetchMapping again.
        mutex.lock()
        try {
            lastUpdated = lastUpdated ?: storage.readLastUpdatedTime() ?: Duration.ZERO
            // Example: TTL 12h, last update 10h ago gives 10h < 12h, so skip; 13h ago refreshes.
            if (clock.currentTime() - lastUpdated!! < fetchTtl) {
                logger.withTag(LOGGER_TAG).debug(
                    """
                    Skipping domain mapping fetch: $lastUpdated, within TTL of $fetchTtl.
                    """.singleLine()
                )
            } else {
                val fetchedJson = forcedDomainMappingJson?.also {
                    logger.withTag(LOGGER_TAG).debug("Using forced domain mapping JSON, skipping fetch from remote.")
                } ?: run {
                    logger.withTag(LOGGER_TAG).debug(
                        """
                        Fetching domain mapping from remote, last updated: $lastUpdated,
                        beyond TTL of $fetchTtl.
                        """.singleLine()
                    )
                    fetchJsonFromRemote()
                }

                if (fetchedJson != null) {
                    // Mapping and time change only when decoding succeeds; a failed fetch or
                    // decode leaves lastUpdated as it was, so the next call tries again.
                    decodeMappings(fetchedJson)?.let { decodedMapping ->
                        mapping = decodedMapping

                        lastUpdated = clock.currentTime()
                        // The time is persisted only when the JSON save returned true. The
                        // in-memory time is set regardless, so this instance waits a full TTL
                        // before refreshing again.
                        storage.saveDomainMappingJson(fetchedJson).takeIf { it }?.let {
                            storage.saveLastUpdatedTime(lastUpdated!!)
                        }
                    }
                }
            }

            // Also runs after a skipped fetch, so the first call loads the stored JSON. A missing
            // or undecodable file gives a non-null empty map, so storage is not read again on
            // later calls.
            if (mapping == null) {
                mapping = storage.readDomainMappingJson()?.let { storedJson ->
                    decodeMappings(storedJson)
                } ?: emptyMap()
            }
        } finally {
            mutex.unlock()
        }
    }

    private suspend fun fetchJsonFromRemote(): String? = withContext(Dispatchers.IO) {
        return@withContext try {
            // With no apiService the result is null and the method returns null without a request.
            val result = apiService?.fetchDomainMappings()

            if (result?.isSuccessful == true) {
                result.body()?.string()
            } else {
                null
            }
        } catch (th: Throwable) {
            logger.withTag(LOGGER_TAG).error(th, "Failed to fetch merchant domain mappings from remote")
            null
        }
    }

    private fun decodeMappings(mappingJson: String): Map<String, Vendor>? {
        return try {
            // If a domain appears more than once, associate keeps its last entry.
            json.decodeFromString<MerchantDomainMappingResponse>(mappingJson).mappings
                .associate { mapping -> mapping.domain to Vendor.fromString(mapping.vendor) }
        } catch (th: Throwable) {
            logger.withTag(LOGGER_TAG).error(th, "Failed to decode merchant domain mappings JSON from storage")
            null
        }
    }

    override fun getMapping(): Map<String, Vendor> = mapping ?: emptyMap()

    /**
     * Used only at the next refresh past the TTL; lastUpdated is not reset.
     */
    override fun setForcedDomainMapping(jsonContent: String?) {
        forcedDomainMappingJson = jsonContent
    }

    companion object {
        private const val LOGGER_TAG = "RetailConnect.DomainMappingRepository"
    }
}
