/*
 * Registers a Koin module that holds one shared encrypted SharedPreferences. It is built from the
 * Android context the first time it is requested.
 */
package sg.com.selsadex.persistentstorage.commonsharepref.di

import android.content.Context
import android.content.SharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import sg.com.selsadex.persistentstorage.commonsharepref.CommonSharedPreferences

const val KOIN_NAME_PERSISTENT_STORE = "encryptedSharedPref"

val persistentStorageModule = module {
  single { providesCommonSharedPreferences(androidContext()) }
}

/**
 * Only the SharedPreferences is returned, so callers that inject it get the raw encrypted store
 * rather than the typed accessors.
 */
internal fun providesCommonSharedPreferences(context: Context): SharedPreferences {
  return CommonSharedPreferences(context).commonEncryptedSharedPref
}
