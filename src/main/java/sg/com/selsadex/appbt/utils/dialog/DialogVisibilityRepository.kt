/*
 * Stores one boolean flag in the app's Preferences DataStore that decides whether a dialog is
 * shown, and reads it back. Writes go through updateDialogVisibility, which logs failures and does
 * not rethrow them. Reads come from showDialogFlow, which turns each stored snapshot into a
 * NotificationVisibilityPreference, so collectors see every later change.
 */
package sg.com.selsadex.appbt.utils.dialog

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import sg.com.selsadex.app.utils.dialog.NotificationVisibilityPreference
import sg.com.selsadex.appbt.domains.dataStore
import timber.log.Timber

class DialogVisibilityRepository(private val context: Context) {

  object DialogVisibilityKeys {
    val dialogVisibilityKey = booleanPreferencesKey("dialog_visibility")
  }

  private fun mapVisibilityPreferences(preferences: Preferences): NotificationVisibilityPreference {
    // A key that has never been written reads as true, so the dialog shows until false is stored.
    val showDialog = preferences[DialogVisibilityKeys.dialogVisibilityKey] ?: true
    return NotificationVisibilityPreference(showDialog)
  }

  suspend fun updateDialogVisibility(show: Boolean) {
    try {
      // edit suspends until the change is persisted, so callers can rely on the new value once
      // this returns normally.
      context.dataStore.edit { preferences ->
        preferences[DialogVisibilityKeys.dialogVisibilityKey] = show
      }
    } catch (e: Exception) {
      Timber.e(e, "Failed to update dialog visibility")
    }
  }

  suspend fun setToDefaultVisibility(){
    // Stores true explicitly rather than removing the key, though both give the same read result.
    updateDialogVisibility(DEFAULT_VISIBILITY)
  }

  // A read error ends the flow without emitting anything.
  val showDialogFlow: Flow<NotificationVisibilityPreference> = context.dataStore.data
                                                                       .catch {
                                                                         NotificationVisibilityPreference(DEFAULT_VISIBILITY)
                                                                       }
                                                                       .map { preferences ->
                                                                         mapVisibilityPreferences(preferences)
                                                                       }

  companion object {
    /**
     * Same value as the literal fallback used for a missing key.
     */
    const val DEFAULT_VISIBILITY = true
  }
}
