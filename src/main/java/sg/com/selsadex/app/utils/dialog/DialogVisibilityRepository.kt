package sg.com.selsadex.app.utils.dialog

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import sg.com.selsadex.app.domains.dataStore
import timber.log.Timber

/**
 * Repository for managing notification dialog visibility state using DataStore
 * Single Responsibility: Persist and provide visibility state for notification dialog
 */
class DialogVisibilityRepository(
    private val context: Context
) {

    /**
     * Observe dialog visibility state from DataStore
     */
    val showDialogFlow: Flow<NotificationVisibilityPreference> = context.dataStore.data
        .catch {
            NotificationVisibilityPreference(DEFAULT_VISIBILITY)
        }
        .map { preferences ->
            mapVisibilityPreferences(preferences)
        }

    private fun mapVisibilityPreferences(preferences: Preferences): NotificationVisibilityPreference {
        // A missing key falls back to DEFAULT_VISIBILITY, so the dialog shows until false is
        // stored.
        val show = preferences[DialogPreferenceKeys.VISIBILITY_KEY] ?: DEFAULT_VISIBILITY
        return NotificationVisibilityPreference(show)
    }
    
    /**
     * Save dialog visibility state to DataStore
     * @param show Whether the dialog should be shown
     */
    suspend fun updateDialogVisibility(show: Boolean) {
        // Write failures are logged and swallowed, so callers cannot tell that the stored value
        // stayed unchanged.
        try {
            context.dataStore.edit { preferences ->
                preferences[DialogPreferenceKeys.VISIBILITY_KEY] = show
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to update dialog visibility")
        }
    }
    
    /**
     * Set dialog to default visibility state
     */
    suspend fun setToDefaultVisibility() {
        // Stores true explicitly rather than removing the key. Reads give the same result either
        // way.
        updateDialogVisibility(DEFAULT_VISIBILITY)
    }
    
    companion object {
        /**
         * Absent or reset state means the dialog is shown.
         */
        const val DEFAULT_VISIBILITY = true
    }
}
