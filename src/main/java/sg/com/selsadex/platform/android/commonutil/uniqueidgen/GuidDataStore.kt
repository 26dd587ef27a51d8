package sg.com.selsadex.platform.android.commonutil.uniqueidgen

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

/**
 * One preferences file per process holds the generated ids, so they survive restarts.
 */
internal val Context.dataStore by preferencesDataStore("commonutil_guid_datastore")
