/*
 * Keeps one set of article ids under a single Preferences DataStore string-set key. Add and remove
 * rebuild the set inside edit, so each change reads the latest stored value. A missing key is read
 * as an empty set.
 */
package sg.com.selsadex.app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import sg.com.selsadex.app.domains.dataStore

class BookmarksFullListStore(
    context: Context,
) {
    private val dataStore: DataStore<Preferences> = context.dataStore

    suspend fun add(id: String) {
        // Trimming before the blank check stores " a " and "a" as the same id and ignores ids made
        // only of whitespace.
        val safeId = id.trim()
        if (safeId.isBlank()) return
        dataStore.edit { prefs ->
            val current = prefs[fullListKey] ?: emptySet()
            prefs[fullListKey] = current + safeId
        }
    }

    suspend fun remove(id: String) {
        val safeId = id.trim()
        if (safeId.isBlank()) return
        dataStore.edit { prefs ->
            val current = prefs[fullListKey] ?: emptySet()
            prefs[fullListKey] = current - safeId
        }
    }

    /**
     * Unlike add, ids here are stored without trimming or dropping blanks.
     */
    suspend fun replace(ids: Set<String>) {
        dataStore.edit { prefs ->
            prefs[fullListKey] = ids
        }
    }

    fun observeIds(): Flow<Set<String>> = dataStore.data.map { prefs ->
        prefs[fullListKey] ?: emptySet()
    }

    private companion object {
        val fullListKey = stringSetPreferencesKey("bookmark_fulllist_ids")
    }
}
