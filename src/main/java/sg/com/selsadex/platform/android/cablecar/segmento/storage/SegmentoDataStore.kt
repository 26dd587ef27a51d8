package sg.com.selsadex.platform.android.cablecar.segmento.storage

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

/**
 * The preferences file that keeps the segments between runs.
 */
internal val Context.dataStore by preferencesDataStore("cablecar_segmento_datastore")
