/*
 * Declares suspend calls that save, read and remove a domain mapping JSON and its last-updated
 * Duration; reads give null when absent.
 */
package sg.com.selsadex.platform.android.retailconnect.linkconverter.storage

import kotlin.time.Duration

interface DomainMappingStorage {

  suspend fun saveDomainMappingJson(jsonString: String): Boolean

  suspend fun saveLastUpdatedTime(lastUpdatedTime: Duration): Boolean

  suspend fun readDomainMappingJson(): String?

  suspend fun readLastUpdatedTime(): Duration?

  suspend fun removeDomainMappingJson(): Boolean

  suspend fun removeLastUpdatedTime(): Boolean
}
