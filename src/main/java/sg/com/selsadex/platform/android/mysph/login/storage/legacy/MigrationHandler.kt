/*
 * Moves login data and biometric enrollment status out of a legacy EncryptedPrefStorage into the
 * current stores. The public legacy methods read the old store and turn a ClassCastException into
 * a default (NOT_REQUESTED or null), so a corrupted legacy value does not abort the caller. The
 * internal migrate functions receive their legacy readers as inputs: the biometric one as a
 * lambda, and the login one through MigrationCallback.toLoginData. Each migration writes only when
 * its target holds nothing yet, so once data exists, later runs do nothing.
 */
package sg.com.selsadex.platform.android.mysph.login.storage.legacy

import android.content.Context

import kotlinx.coroutines.flow.firstOrNull

import sg.com.selsadex.platform.android.commonutil.androidlogger.AndroidLogger
import sg.com.selsadex.platform.android.commonutil.androidlogger.TimberLogger
import sg.com.selsadex.platform.android.commonutil.stringmanipulation.singleLine
import sg.com.selsadex.platform.android.mysph.login.backend.data.LoginData
import sg.com.selsadex.platform.android.mysph.login.storage.BiometricEnrollmentStatus
import sg.com.selsadex.platform.android.mysph.login.storage.BiometricEnrollmentStatusImpl
import sg.com.selsadex.platform.android.mysph.login.storage.CredentialStorage
import sg.com.selsadex.platform.android.mysph.login.storage.getDataStore

/**
 * Handles data migration from legacy EncryptedSharedPreferences to new storage.
 *
 * ## Migration Sources
 * - **LoginData**: Legacy EncryptedSharedPreferences storage
 * - **BiometricEnrollmentStatus**: Legacy EncryptedSharedPreferences storage
 *
 * ## Migration Targets
 * - **LoginData** → [CredentialStorage] implementation
 * - **BiometricEnrollmentStatus** → [BiometricEnrollmentStatus] implementation
 *
 * @property logger Android logger for migration logs
 *
 * @see CredentialStorage Target storage for login data
 * @see BiometricEnrollmentStatus Target storage for biometric status
 */
class MigrationHandler(private val logger: AndroidLogger = TimberLogger()) {

    companion object

    /**
     * Reads biometric enrollment status from legacy EncryptedSharedPreferences.
     *
     * @param context Android context for accessing shared preferences
     * @param storeName Legacy SharedPreferences file name (default: "encrypted-shared-prefs")
     *
     * @return [BiometricEnrollmentStatus.Status] from legacy storage, or NOT_REQUESTED if the data could not be read
     */
    fun legacyBiometricEnrollmentMigrate(context: Context, storeName: String = "encrypted-shared-prefs"): BiometricEnrollmentStatus.Status {
        // Only ClassCastException is caught; any other failure raised while building or reading
        // EncryptedPrefStorage propagates to the caller.
        try {
            logger.withTag("MigrationHandler")
                .debug(
                    """
                        Retrieving legacy biometric data from 
                        EncryptedSharedPreferences $storeName
                    """.singleLine()
                )
            // A new EncryptedPrefStorage is built on every call for the given storeName.
            return EncryptedPrefStorage(context, storeName).retrieveBiometricStatus()
        } catch (ce: ClassCastException) {
            logger.withTag("MigrationHandler")
                .error(
                    ce,
                    """
                        Failed to retrieve legacy biometric data from EncryptedSharedPreferences, 
                        data may be corrupted
                    """.singleLine()
                )
            // Unreadable data is reported as NOT_REQUESTED, the same result as enrollment never
            // having been asked.
            return BiometricEnrollmentStatus.Status.NOT_REQUESTED
        }
    }
    /**
     * Reads login data from legacy EncryptedSharedPreferences.
     *
     * @param context Android context for accessing shared preferences
     * @param storeName Legacy SharedPreferences file name (default: "encrypted-shared-prefs")
     *
     * @return [LoginData] from legacy storage, or null if the data could not be read
     */
    fun legacyPrefStorageToLoginData(context: Context, storeName: String = "encrypted-shared-prefs"): LoginData? {
        try {
            logger.withTag("MigrationHandler").debug(
                "Retrieving legacy login data from EncryptedSharedPreferences $storeName"
            )
            // Same catch rule as the biometric reader: only a ClassCastException is turned into a
            // null result.
            return EncryptedPrefStorage(context, storeName).retrieveLoginData()
        } catch (ce: ClassCastException) {
            logger.withTag("MigrationHandler")
                .error(
                    ce,
                    """
                        Failed to retrieve legacy login data from EncryptedSharedPreferences, 
                        data may be corrupted
                    """.singleLine()
                )
            // Returning null makes corrupted data look, to callers, the same as no legacy login
            // entry at all.
            return null
        }
    }

    /**
     * The logger parameter shadows the class's own logger, so these messages go to whatever logger
     * the caller passes.
     */
    internal suspend fun migrateBiometricToDatastore(
        context: Context,
        biometricCredentials: BiometricEnrollmentStatus,
        migration: () -> BiometricEnrollmentStatus.Status,
        logger: AndroidLogger
    ) {
        // Check if migration has been performed before
        val dataStore = context.getDataStore()
        val prefs = dataStore.data.firstOrNull()
        // The check tests whether the raw key is present rather than calling getEnrollmentStatus,
        // because any stored Int, whatever its decoded value, marks the migration as done.
        if (prefs?.get(BiometricEnrollmentStatusImpl.KEY) != null) {
            logger.withTag("MigrationHandler")
                .debug("Migration Skipped. Biometric Data found in CredentialStorage.")
            return
        }

        // The legacy reader runs only when the key is absent, so the old store is not touched on
        // later runs.
        val status = migration()
        // Saving writes the key checked above, which makes every later call return early.
        biometricCredentials.saveEnrollmentStatus(status)
        logger.withTag("MigrationHandler").debug("Biometric Migration success")
    }

    /**
     * As in the biometric migration, the logger parameter shadows the class's logger.
     */
    internal suspend fun migrateToDatastore(
        credentialStorage: CredentialStorage,
        callback: MigrationCallback,
        logger: AndroidLogger
    ) {
        // Legacy data is read first; when there is none, the target storage is never queried and
        // onSkipped fires.
        val loginData = callback.toLoginData()
        if (loginData == null) {
            logger.withTag("MigrationHandler").debug("Migration Skipped. No legacy data found")
            callback.onSkipped()
            return
        }
        // Check if migration has been performed before
        val data = credentialStorage.getData()
        // Existing LoginData in the target always wins; the legacy data is neither merged with it
        // nor written over it.
        if (data != null) {
            logger.withTag("MigrationHandler")
                .debug("Migration Skipped. LoginData found in CredentialStorage.")
            callback.onSkipped()
            return
        }

        // onSuccess fires only after setData returns normally; if setData throws, neither callback
        // is called and the exception reaches the caller.
        credentialStorage.setData(loginData)
        logger.withTag("MigrationHandler").debug("Login Data Migration success")
        callback.onSuccess()
    }

}
