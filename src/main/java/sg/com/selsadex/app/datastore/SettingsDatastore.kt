package sg.com.selsadex.app.datastore

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import sg.com.selsadex.app.domains.dataStore

/**
 * The reader's settings kept in the app's Preferences DataStore: the article font size, as an index
 * into FontSizeUtil.fontSizeOffsets (1, the unchanged size, until one is chosen).
 */
class SettingsDatastore(context: Context) {

    private val dataStore = context.dataStore

    val fontSizeIndexFlow: Flow<Int> = dataStore.data.map { it[fontSizeIndexKey] ?: 1 }

    suspend fun saveFontSizeIndex(index: Int) {
        dataStore.edit { it[fontSizeIndexKey] = index }
    }

    companion object {
        private val fontSizeIndexKey = intPreferencesKey("font_size_index")
    }
}
