/*
 * Shuts down one SDK instance, and decides whether an instance must be shut down because its
 * configuration cannot work. deInitialiseSDK removes lifecycle observers and controller callbacks
 * under a class-wide lock. It then hands the rest of the teardown to the task handler's
 * cancelAllJobs callback, where shared modules are notified, per-instance caches are dropped and
 * the instance is finally removed from SdkInstanceManager. That order matters:
 * deInitialiseSharedModules and clearInstanceData both test allInstances.size == 1 to detect the
 * last instance, which works only while this instance is still registered. shouldDeInitializeSDK
 * combines the network, storage and integration-partner checks, and each check also hands its
 * failure to validate.
 */
package com.moengage.core.internal.initialisation

import android.app.Application
import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import com.moengage.analytics.internal.SessionHandler
import com.moengage.core.LogLevel
import com.moengage.core.config.NetworkRequestConfig
import com.moengage.core.config.StorageSecurityConfig
import com.moengage.core.exceptions.ModuleMissingError
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.authorization.AuthenticationHandler
import com.moengage.core.internal.data.reports.ReportsManager
import com.moengage.core.internal.debugger.crashtracker.CrashSyncHandler
import com.moengage.core.internal.debugger.validate
import com.moengage.core.internal.featureusage.FeaturesUsageTracker
import com.moengage.core.internal.lifecycle.LifecycleManager
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.notifier.Notifier
import com.moengage.core.internal.security.SecurityManager
import com.moengage.core.internal.state.SdkOperationBlockerManager
import com.moengage.core.internal.storage.StorageProvider
import com.moengage.core.internal.utils.CoreUtility
import com.moengage.core.model.IntegrationPartner

internal class DeInitialisationHandler(
    private val sdkInstance: SdkInstance,
) {

    private val tag = "Core_DeInitialisationHandler"

    /**
     * Clears all the cached data of this instance, including data accessors and state blockers.
     */
    private fun clearInstanceData() {
        // Every removal runs inside one try, so an exception from any removeInstance call skips
        // all the calls after it and is only logged.
        try {
            sdkInstance.logger.log { "$tag removeCache() : " }
            val instanceId = sdkInstance.instanceMeta.instanceId
            CoreInstanceProvider.removeInstance(instanceId)
            FeaturesUsageTracker.removeInstance(instanceId)
            AuthenticationHandler.removeInstance(instanceId)
            CrashSyncHandler.removeInstance(instanceId)
            StorageProvider.removeDataAccessorForInstance(instanceId)
            SdkOperationBlockerManager.removeInstance(instanceId)
            SessionHandler.removeInstance(instanceId)
            // The flag is true when this is the only registered instance. It is read before
            // SdkInstanceManager.removeInstance runs in deInitialiseSDK, so a count of one means
            // this instance is the last.
            Notifier.clearInstance(
                instanceId, SdkInstanceManager.allInstances.size == 1
            ) // mark this as the last operation, all other resources are cleared at this point
        } catch (e: Throwable) {
            sdkInstance.logger.log(LogLevel.ERROR, e) { "$tag removeCache() : " }
        }
    }

    /**
     * De-initialises the SDK instance.
     *
     * This method should not be executed on the main thread.
     */
    @WorkerThread
    fun deInitialiseSDK(
        application: Application
    ) {
        try {
            // Locks on the class object, so de-initialisations of different instances never
            // overlap.
            synchronized(DeInitialisationHandler::class) {
                sdkInstance.logger.log { "$tag deInitialiseSDK() : DeInitialisation started" }
                LifecycleManager.deInitialiseObservers(application)
                CoreInstanceProvider.getControllerForInstance(sdkInstance)
                    .removeObserverCallbacks(application)
                // The remaining teardown is passed to cancelAllJobs as its callback rather than
                // run here directly. Removing the instance from SdkInstanceManager comes last, so
                // the size checks inside still count this instance.
                sdkInstance.taskHandler.cancelAllJobs {
                    this.sdkInstance.logger.log { "$tag executorShutdown(): " }
                    deInitialiseSharedModules(application)
                    clearInstanceData()
                    SdkInstanceManager.removeInstance(sdkInstance)
                }
                sdkInstance.logger.log(LogLevel.INFO) { "$tag deInitialiseSDK(): DeInitialisation completed" }
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(LogLevel.ERROR, e) { "$tag deInitialiseSDK() : " }
        }
    }

    private fun deInitialiseSharedModules(
        application: Application,
    ) {
        try {
            sdkInstance.logger.log { "$tag deInitialiseModulesIfRequired() : " }
            // Example: with two instances registered the size is 2, so ReportsManager stays up for
            // the other instance and listeners are told the SDK as a whole is not de-initialised.
            val sdkDeInitialised = SdkInstanceManager.allInstances.size == 1
            if (sdkDeInitialised) {
                ReportsManager.deInitialise(application.applicationContext)
            }
            Notifier.notifySdkDeInitialised(sdkInstance, sdkDeInitialised)
        } catch (e: Throwable) {
            sdkInstance.logger.log(LogLevel.ERROR, e) { "$tag deInitialiseModulesIfRequired(): " }
        }
    }

    /**
     * Checks whether the SDK should be de-initialised.
     *
     * This method should not be executed on the main thread.
     */
    @WorkerThread
    fun shouldDeInitializeSDK(): Boolean {
        sdkInstance.logger.log { "$tag shouldDeInitializeSDK(): " }

        // Returns true when any check fails. The && short-circuits, so when the network check
        // fails, the storage and partner checks and their validate calls are skipped. Example:
        // encryption on with a blank release key outside the test environment makes the network
        // check false, so this returns true.
        return !(
                isValidNetworkConfiguration(sdkInstance.initConfig.networkRequestConfig)
                        && isValidStorageConfiguration(sdkInstance.initConfig.storageSecurityConfig)
                        && isValidIntegrationPartnerConfiguration(sdkInstance.initConfig.integrationPartner)
                )
    }

    @VisibleForTesting
    internal fun isValidIntegrationPartnerConfiguration(integrationPartner: IntegrationPartner?): Boolean {
        // Only mParticle and Segment need an extra class on the classpath; any other partner, or
        // null, counts as valid.
        val validIntegrationPartnerConfiguration = when (integrationPartner) {
            IntegrationPartner.M_PARTICLE -> {
                CoreUtility().verifyClassOnPath(arrayOf("com.moengage.mparticle.kits.MoEngageKit"))
            }
            IntegrationPartner.SEGMENT -> {
                CoreUtility().verifyClassOnPath(
                    arrayOf("com.segment.analytics.kotlin.destinations.moengage.MoEngageDestination")
                )
            }
            else -> {
                true
            }
        }
        validate(
            ModuleMissingError("Integration artifact is missing for: $integrationPartner")
        ) { validIntegrationPartnerConfiguration }
        return validIntegrationPartnerConfiguration
    }

    @VisibleForTesting
    internal fun isValidNetworkConfiguration(networkConfig: NetworkRequestConfig): Boolean {
        val networkDataSecurityConfig = networkConfig.networkDataSecurityConfig
        val validEncryptionConfig = if (networkDataSecurityConfig.isEncryptionEnabled) {
            // The test environment checks the debug key and every other environment checks the
            // release key, so only the key in use must be non-blank.
            val keyNotBlank: Boolean = if (sdkInstance.instanceMeta.isTestEnvironment) {
                networkDataSecurityConfig.encryptionEncodedDebugKey.isNotBlank()
            } else {
                networkDataSecurityConfig.encryptionEncodedReleaseKey.isNotBlank()
            }
            validate(
                IllegalStateException(
                    "Encryption Key can't be empty when the API Encryption is enabled"
                )
            ) { keyNotBlank }
            validate(
                ModuleMissingError("API Encryption enabled but Security Module Missing")
            ) { SecurityManager.hasModule() }

            // Both the key and the security module are required, and each condition gets its own
            // validate call above.
            keyNotBlank && SecurityManager.hasModule()
        } else {
            true
        }

        val networkAuthorizationConfig = networkConfig.networkAuthorizationConfig
        // Fails in two cases: enabling for all users while JWT itself is off, or JWT on without
        // the security module. These validate calls take no condition, because the branch has
        // already decided the configuration is invalid.
        val validAuthorizationConfig =
            if (networkAuthorizationConfig.shouldEnableForAllUsers && !networkAuthorizationConfig.isJwtEnabled) {
                validate(
                    IllegalStateException(
                        "To enable JWT Authorization for all users, isJwtEnabled " +
                                "should be true in NetworkAuthorizationConfig"
                    )
                )
                false
            } else if (networkAuthorizationConfig.isJwtEnabled && !SecurityManager.hasModule()) {
                validate(ModuleMissingError("JWT Authorization enabled but Security Module Missing"))
                false
            } else {
                true
            }

        return validEncryptionConfig && validAuthorizationConfig
    }

    @VisibleForTesting
    internal fun isValidStorageConfiguration(storageSecurityConfig: StorageSecurityConfig): Boolean {
        // False only when storage encryption is on and the security module is absent.
        val securityNotMissing = storageSecurityConfig.storageEncryptionConfig.isEncryptionEnabled.not() || SecurityManager.hasModule()
        validate(
            ModuleMissingError(
                "Security Module is missing. Cannot enable Storage Encryption."
            )
        ) { securityNotMissing }
        return securityNotMissing
    }
}
