/*
 * Produces device identifiers of three scopes, each computed on the IO dispatcher. The advertising
 * ID comes from Google Play Services, or from Huawei Mobile Services when Google's are
 * unavailable, and an exception is thrown when tracking is limited or neither service exists. The
 * app-storage ID is a random UUID kept in GuidStorage under one fixed key and reused across calls.
 * The vendor ID comes from the App Set API together with its scope.
 */
package sg.com.selsadex.platform.android.commonutil.uniqueidgen

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.appset.AppSet
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import sg.com.selsadex.platform.android.commonutil.uniqueidgen.AdTrackingLimitedException.AdTrackingService.GOOGLE_PLAY_SERVICES
import sg.com.selsadex.platform.android.commonutil.uniqueidgen.AdTrackingLimitedException.AdTrackingService.HUAWEI_MOBILE_SERVICES

class UniqueIdGeneratorImpl(
    private val context: Context,
    private val guidStorage: GuidStorage = GuidStorageImpl(context),
) : UniqueIdGenerator {
    /**
     * Google is checked first, and Huawei is consulted only when Play Services does not report
     * SUCCESS, so a device with both services yields the Google ID.
     */
    override suspend fun adsScoped(): String = withContext(Dispatchers.IO) {
        val googleApisAvailability = GoogleApiAvailability.getInstance()
        val googlePlayServicesStatus = googleApisAvailability.isGooglePlayServicesAvailable(context)
        when {
            googlePlayServicesStatus == ConnectionResult.SUCCESS ->
                with(AdvertisingIdClient.getAdvertisingIdInfo(context)) {
                    when {
                        // When the user limits ad tracking, an exception is thrown instead of an
                        // ID being returned, so callers must handle AdTrackingLimitedException.
                        isLimitAdTrackingEnabled -> {
                            throw AdTrackingLimitedException(
                                adTrackingService = GOOGLE_PLAY_SERVICES,
                                message = "User has opted out of ad tracking with Google Play Services.",
                            )
                        }

                        else -> id
                            ?: throw AdTrackingUnknownException("Advertising ID is null.")
                    }
                }

            HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == ConnectionResult.SUCCESS ->
                with(com.huawei.hms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(context)) {
                    when {
                        isLimitAdTrackingEnabled -> {
                            throw AdTrackingLimitedException(
                                adTrackingService = HUAWEI_MOBILE_SERVICES,
                                message = "User has opted out of ad tracking with Huawei Mobile Services.",
                            )
                        }

                        else -> this.id
                    }
                }

            else -> throw UnknownMobileServicesException("Neither Google Play Services nor Huawei Mobile Services are available.")
        }
    }

    /**
     * With regenerate true, the stored value is skipped and overwritten. Otherwise a new GUID is
     * created and stored only when readGuid returns null.
     */
    override suspend fun appStorageScoped(regenerate: Boolean): String = withContext(Dispatchers.IO) {
        when {
            regenerate -> {
                generateNewAppStorageScopedGuid()
            }

            else -> {
                // This key must match the one written in generateNewAppStorageScopedGuid, or
                // stored IDs would never be found.
                guidStorage.readGuid("app_storage_scoped_guid")
                    ?: generateNewAppStorageScopedGuid()
            }
        }
    }

    override suspend fun vendorScoped(): ScopedId = withContext(Dispatchers.IO) {
        val client = AppSet.getClient(context)
        // await suspends until the App Set task finishes and rethrows the task's exception if it
        // fails.
        val appSetIdInfo = client.appSetIdInfo.await()

        with(appSetIdInfo) {
            ScopedId(
                id = id,
                scope = when (scope) {
                    // Only SCOPE_DEVELOPER maps to VENDOR. Every other scope value becomes
                    // APP_INSTALLATION.
                    AppSetIdInfo.SCOPE_DEVELOPER -> ScopedId.Scope.VENDOR
                    else -> ScopedId.Scope.APP_INSTALLATION
                },
            )
        }
    }

    /**
     * The UUID is written before it is returned, so the next non-regenerating call reads the same
     * value. If the write fails, the exception propagates and no ID is returned.
     */
    private suspend fun generateNewAppStorageScopedGuid(): String {
        return UUID.randomUUID().toString()
            .also { uuid ->
                guidStorage.writeGuid("app_storage_scoped_guid", uuid)
            }
    }

    companion object
}
