package sg.com.selsadex.platform.android.mysph.login.storage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * One preferences file per process holds the login library's stored settings (the biometric
 * enrollment status).
 */
private val Context.loginDataStore by preferencesDataStore("mysph_login_datastore")

fun Context.getDataStore(): DataStore<Preferences> = loginDataStore
