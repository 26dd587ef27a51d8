/*
 * Moves every key-value pair from three older stores into the store injected as
 * "encryptedSharedPref", then empties each source. The sources are the refresh-token store, the
 * "BTSharedPref" file and storageProvider, which defaults to the default preferences. They are
 * handled one after another, and a source is cleared only after all of its entries have been
 * written. A run that follows a complete run finds every source empty and writes nothing.
 */
package sg.com.selsadex.loginmodule.usecase

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import sg.com.selsadex.loginmodule.data.StorageProvider
import sg.com.selsadex.loginmodule.data.impl.SharedPreferencesImpl
import sg.com.selsadex.loginmodule.store.refreshtoken.impl.RefreshTokenSharedPrefImpl
import sg.com.selsadex.persistentstorage.commonsharepref.model.StorageProvider as CommonStorageProvider

/**
 * This use case is responsible for migrating the shared preferences to the new shared preferences.
 * The new shared preferences will be able to store the data in the encrypted shared preferences.
 */
open class SharedPreferenceMigrationUseCase(
    context: Context,
    var refreshTokenSharedPrefImpl: RefreshTokenSharedPrefImpl,
    var storageProvider: StorageProvider = SharedPreferencesImpl(
        PreferenceManager.getDefaultSharedPreferences(context)
    )
) : KoinComponent {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("BTSharedPref", Context.MODE_PRIVATE)

    /**
     * Koin resolves this lazily on first access, so the "encryptedSharedPref" definition must be
     * registered before execute runs.
     */
    val encryptedSharedPreference: CommonStorageProvider by inject(named("encryptedSharedPref"))

    open fun execute() {
        // The isNotEmpty guard skips both the copy and the clear when a source holds nothing. The
        // same guard is used for all three sources.
        if(refreshTokenSharedPrefImpl.getAllKeyValuePairs().isNotEmpty()) {
            refreshTokenSharedPrefImpl.getAllKeyValuePairs().entries.forEach {
                encryptedSharedPreference.write(
                    key = it.key,
                    value = it.value
                )
            }
            refreshTokenSharedPrefImpl.clear()
        }
        if (sharedPreferences.all.isNotEmpty()) {
            sharedPreferences.all.entries.forEach {
                encryptedSharedPreference.write(
                    key = it.key,
                    value = it.value
                )
            }
            // apply() writes to disk in the background and reports no failure, but the in-memory
            // map is empty at once.
            sharedPreferences.edit().clear().apply()
        }

        if (storageProvider.getAllKeyValuePairs().isNotEmpty()) {
            storageProvider.getAllKeyValuePairs().entries.forEach {
                encryptedSharedPreference.write(
                    key = it.key,
                    value = it.value
                )
            }
            storageProvider.clear()
        }
    }
}
