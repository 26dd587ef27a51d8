package sg.com.selsadex.platform.android.cablecar.segmento.storage

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

/**
 * Implementation of [SegmentoDataStorage].
 *
 * @property context [Context] instance
 */
internal class SegmentoDataStorageImpl(private val context: Context) : SegmentoDataStorage {

    /**
     * Cached user id.
     */
    private var cachedUserId: String? = null

    /**
     * Cached segments.
     */
    private var cachedSegments: Set<String>? = null

    /**
     * [Preferences.Key] for the user id.
     *
     * @return [Preferences.Key]
     */
    private val userIdKey = stringPreferencesKey("cablecar_segmento_data_storage_user_id")

    /**
     * [Preferences.Key] for the segments.
     *
     * @return [Preferences.Key]
     */
    private val segmentsKey = stringSetPreferencesKey("cablecar_segmento_data_storage_segments")

    /**
     * Reads the user id.
     *
     * @return User id
     *
     */
    override suspend fun readUserId(): String? {
        // A null cache means not loaded, so while no id is stored every call reads DataStore
        // again. firstOrNull takes only the current snapshot.
        return cachedUserId ?: context.dataStore.data.map {
            it[userIdKey]
        }.firstOrNull().also {
            cachedUserId = it
        }
    }

    /**
     * Writes the user id.
     *
     * @param userId [String]
     *
     */
    override suspend fun writeUserId(userId: String) {
        context.dataStore.edit {
            it[userIdKey] = userId
            // The cache is set inside the edit transform, so later reads return this value without
            // touching DataStore.
            cachedUserId = userId
        }
    }

    /**
     * Removes the user id.
     *
     */
    override suspend fun removeUserId() {
        context.dataStore.edit {
            it.remove(userIdKey)
            cachedUserId = null
        }
    }

    /**
     * Reads the segments.
     *
     * @return Segments
     */
    override suspend fun readSegments(): Set<String> {
        // A missing key becomes an empty set, which is cached, so later reads skip DataStore even
        // when nothing was stored.
        return cachedSegments ?: (context.dataStore.data.map {
            it[segmentsKey]
        }.firstOrNull() ?: setOf<String>()).also {
            cachedSegments = it
        }
    }

    /**
     * Writes the segments.
     *
     * @param segments [Set]
     *
     */
    override suspend fun writeSegments(segments: Set<String>) {
        context.dataStore.edit {
            it[segmentsKey] = segments
            cachedSegments = segments
        }
    }

    /**
     * Removes the segments.
     *
     */
    override suspend fun removeSegments() {
        context.dataStore.edit {
            it.remove(segmentsKey)
            // Null makes the next read reload from DataStore, which then yields an empty set.
            cachedSegments = null
        }
    }

    companion object
}
