/*
 * Stores the biometric enrollment status as an Int in the preferences DataStore reached through
 * the context, writing Status.value and reading back through Status.fromInt.
 */
package sg.com.selsadex.platform.android.mysph.login.storage

import android.content.Context

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey

import kotlinx.coroutines.flow.firstOrNull

import sg.com.selsadex.platform.android.mysph.login.storage.BiometricEnrollmentStatus.Status

class BiometricEnrollmentStatusImpl(
    private val context: Context
) : BiometricEnrollmentStatus {
    companion object {
        /**
         * MigrationHandler tests this same key to detect a prior migration, so renaming it would
         * make that migration run again.
         */
        val KEY: Preferences.Key<Int> =
            intPreferencesKey("sg.sph.com.platform.android.login.biometric_enrollment_status")
    }

    override suspend fun getEnrollmentStatus(): Status {
        // Takes a single snapshot; an empty flow or a missing key passes null to fromInt.
        val prefs = context.getDataStore().data.firstOrNull()
        val savedPrefValue = prefs?.get(KEY)
        return Status.fromInt(savedPrefValue)
    }

    override suspend fun saveEnrollmentStatus(status: Status) {
        context.getDataStore().edit { preferences ->
            preferences[KEY] = status.value
        }
    }
}
