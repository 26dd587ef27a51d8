/*
 * Keeps one boolean flag in a Preferences DataStore so callers can check, and then record, that
 * the bookmarks migration has run.
 */
package sg.com.selsadex.app.datastore

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import sg.com.selsadex.app.domains.dataStore

internal class BookmarksMigrationStore(context: Context) {

    private val dataStore = context.dataStore

    /**
     * Reads only the current snapshot, and a missing key counts as not migrated.
     */
    suspend fun isMigrated(): Boolean =
        dataStore.data.first()[migratedKey] ?: false

    suspend fun markMigrated() {
        dataStore.edit { prefs ->
            prefs[migratedKey] = true
        }
    }

    companion object {
        private val migratedKey = booleanPreferencesKey("bookmarks_server_migrated")
    }
}
