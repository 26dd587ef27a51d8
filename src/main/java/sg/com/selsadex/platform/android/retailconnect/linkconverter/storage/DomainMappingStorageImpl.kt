package sg.com.selsadex.platform.android.retailconnect.linkconverter.storage

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import java.io.File
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import sg.com.selsadex.platform.android.commonutil.androidlogger.AndroidLogger

/**
 * Declared at top level so one DataStore exists per process for this name; DataStore forbids two
 * active instances on one file.
 */
private val Context.dataStore by preferencesDataStore("retailconnect_domain_mapping_datastore")

internal class DomainMappingStorageImpl(
  private val context: Context,
  private val logger: AndroidLogger
) : DomainMappingStorage {

  // Stored as whole milliseconds, so sub-millisecond parts are dropped: 1.5 ms saved reads back as
  // 1 ms.
  private val lastUpdatedTimeKey = longPreferencesKey("retailconnect_last_updated_time")

  private val Context.domainMappingFile: File
    get() = filesDir.resolve("retailconnect_domain_mapping.json")

  /***
   * Saves the domain mapping JSON string to the file system.
   *
   * @param jsonString The JSON string to be saved.
   * @return A Boolean indicating whether the operation was successful.
   */
  override suspend fun saveDomainMappingJson(jsonString: String): Boolean {
    // runCatching is inline, so the returns inside both lambdas leave this function directly; an
    // exception is logged and yields false.
    return runCatching {
        // Save the domain mapping JSON to a file
        context.domainMappingFile.writeText(jsonString)
        return true
      }
      .onFailure {
        logger.withTag("DomainMappingStorage").error(it, "Failed to save domain mapping JSON!")
        return false
      }
      .getOrThrow()
  }

  /***
   * Saves the last updated time of the domain mapping to the DataStore.
   *
   * @param lastUpdatedTime The duration representing the last updated time.
   * @return A Boolean indicating whether the operation was successful.
   */
  override suspend fun saveLastUpdatedTime(lastUpdatedTime: Duration): Boolean {
    return runCatching {
        // Save the last updated time to the DataStore
        context.dataStore.edit { it[lastUpdatedTimeKey] = lastUpdatedTime.inWholeMilliseconds }
        return true
      }
      .onFailure {
        logger.withTag("DomainMappingStorage").error(it, "Failed to save last updated time!")
        return false
      }
      .getOrThrow()
  }

  /***
   * Reads the domain mapping JSON string from the file system.
   *
   * @return The domain mapping JSON string if available, otherwise null.
   */
  override suspend fun readDomainMappingJson(): String? {
    return runCatching {
        // Check if the domain mapping file exists and read its contents
        val file = context.domainMappingFile
        // A missing file, a blank file and a read error all give null, so callers cannot tell them
        // apart.
        if (file.exists()) {
          val json = file.readText()
          // Return null if the JSON string is blank
          if (json.isBlank()) {
            logger.withTag("DomainMappingStorage").debug("Domain mapping JSON is blank!")
            return null
          }
          return json
        }
        return null // Return null if the file does not exist
      }
      .onFailure {
        logger.withTag("DomainMappingStorage").error(it, "Failed to read domain mapping JSON!")
        return null
      }
      .getOrThrow()
  }

  /***
   * Reads the last updated time of the domain mapping from the DataStore.
   *
   * @return The last updated time as a Duration if available, otherwise null.
   */
  override suspend fun readLastUpdatedTime(): Duration? {
    // firstOrNull takes only the current snapshot; an absent key gives null.
    return runCatching {
        // Read the last updated time from the DataStore
        val lastUpdatedTime =
          context.dataStore.data.map { it[lastUpdatedTimeKey] }.firstOrNull()

        // Return the last updated time as a Duration
        lastUpdatedTime?.milliseconds
      }
      .onFailure {
        logger.withTag("DomainMappingStorage").error(it, "Failed to read last updated time!")
        return null
      }
      .getOrThrow()
  }

  /***
   * Removes the domain mapping JSON file from the file system.
   *
   * @return A Boolean indicating whether the operation was successful.
   */
  override suspend fun removeDomainMappingJson(): Boolean {
    return runCatching {
        // Check if the domain mapping file exists and delete it
        val file = context.domainMappingFile
        // A missing file counts as removed, so calling this twice still returns true.
        if (file.exists()) {
          if (file.delete()) {
            return true
          }
          // Log an error if the file deletion fails
          logger
            .withTag("DomainMappingStorage")
            .error("Failed to remove domain mapping JSON file!")
          return false
        }
        return true
      }
      .onFailure {
        logger.withTag("DomainMappingStorage").error(it, "Failed to remove domain mapping JSON!")
        return false
      }
      .getOrThrow()
  }

  /***
   * Removes the last updated time from the DataStore.
   *
   * @return A Boolean indicating whether the operation was successful.
   */
  override suspend fun removeLastUpdatedTime(): Boolean {
    // Removing an absent key still succeeds and returns true.
    return runCatching {
        // Remove the last updated time from the DataStore
        context.dataStore.edit { it.remove(lastUpdatedTimeKey) }
        return true
      }
      .onFailure {
        logger.withTag("DomainMappingStorage").error(it, "Failed to remove last updated time!")
        return false
      }
      .getOrThrow()
  }
}
