package sg.com.selsadex.app.utils.dialog

import androidx.datastore.preferences.core.booleanPreferencesKey

/**
 * DataStore keys of the notification dialog's settings.
 */
object DialogPreferenceKeys {
    val VISIBILITY_KEY = booleanPreferencesKey("notification_dialog_visibility")
}
