/*
 * Keeps GUIDs as string preferences in the context's DataStore, using the caller's key as the
 * preference name.
 */
package sg.com.selsadex.platform.android.commonutil.uniqueidgen

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

internal class GuidStorageImpl(
    val context: Context
) : GuidStorage {

    override suspend fun readGuid(key: String): String? {
        // Takes only the first emitted snapshot and returns null when the key is absent.
        return context.dataStore.data.map {
            it[stringPreferencesKey(key)]
        }.firstOrNull()
    }

    override suspend fun writeGuid(key: String, guid: String) {
        // Suspends until DataStore's edit has completed.
        context.dataStore.edit {
            it[stringPreferencesKey(key)] = guid
        }
    }
}
