/*
 * Tracks, for one SDK instance, which operation blockers currently apply and whether the instance
 * is operational, meaning no blocker is active. The constructor seeds blockers from remote and
 * init config. The evaluate methods later re-check each blocker against remote config, the stored
 * SDK status or user registration, then add or remove it and recompute the operational flag.
 * Queries read the blocker set under the same lock that guards these updates. The companion object
 * keeps one manager per instance id.
 */
package com.moengage.core.internal.state

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import com.moengage.core.internal.cache.CachedInstanceProvider
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.initialisation.OperationBlocker
import com.moengage.core.internal.utils.CoreUtils
import com.moengage.core.internal.utils.coreRepository
import java.util.Collections

internal class SdkOperationBlockerManager(
    private val sdkInstance: SdkInstance
) {
    private val logTag = "Core_SdkOperationBlockerManager"

    /**
     * Cached copy of activeBlockers.isEmpty(), recomputed at the end of init and of every
     * single-blocker evaluation.
     */
    @Volatile private var operational: Boolean = true
    /**
     * Default set checked when evaluateAndUpdateInstanceStateBlockers is called without an
     * explicit set.
     */
    private val allBlockers = mutableSetOf(
        OperationBlocker.ACCOUNT_SUSPENDED,
        OperationBlocker.SDK_DISABLED,
        OperationBlocker.USER_STATE_CONTEXT_INVALID
    )
    /**
     * The synchronized wrapper guards single set calls, while lock guards the compound
     * check-and-update sequences.
     */
    private val activeBlockers: MutableSet<OperationBlocker> =
        Collections.synchronizedSet(LinkedHashSet())
    private val lock = Any()

    /**
     * SDK_DISABLED is never added here and appears only after an evaluation. For example, with the
     * app disabled in remote config and registration enabled, two blockers start active and
     * operational is false.
     */
    init {
        if (!sdkInstance.remoteConfig.isAppEnabled()) {
            activeBlockers.add(OperationBlocker.ACCOUNT_SUSPENDED)
        }
        if (sdkInstance.initConfig.userRegistrationConfig.isRegistrationEnabled()) {
            activeBlockers.add(OperationBlocker.USER_STATE_CONTEXT_INVALID)
        }
        operational = activeBlockers.isEmpty()
    }

    @WorkerThread
    internal fun evaluateAndUpdateInstanceStateBlocker(context: Context, blocker: OperationBlocker) {
        // The whole check, set change and flag recompute run under one lock, so concurrent
        // evaluations of different blockers cannot leave operational out of step with the set.
        synchronized(lock) {
            sdkInstance.logger.log {
                "$logTag evaluateAndUpdateInstanceStateBlocker() : $blocker"
            }
            // Each branch removes its blocker when the check passes and adds it when the check
            // fails; because this is a set, adding a present blocker or removing an absent one
            // changes nothing.
            when (blocker) {
                OperationBlocker.ACCOUNT_SUSPENDED -> {
                    if (isAccountActive()) {
                        sdkInstance.logger.log {
                            "$logTag evaluateAndUpdateInstanceStateBlocker() : Account is active."
                        }
                        activeBlockers.remove(blocker)
                    } else {
                        sdkInstance.logger.log {
                            "$logTag evaluateAndUpdateInstanceStateBlocker() : Account is suspended."
                        }
                        activeBlockers.add(blocker)
                    }
                }
                OperationBlocker.SDK_DISABLED -> {
                    if (isSdkEnabled(context)) {
                        sdkInstance.logger.log {
                            "$logTag evaluateAndUpdateInstanceStateBlocker() : SDK is enabled."
                        }
                        activeBlockers.remove(blocker)
                    } else {
                        sdkInstance.logger.log {
                            "$logTag evaluateAndUpdateInstanceStateBlocker() : SDK is disabled."
                        }
                        activeBlockers.add(blocker)
                    }
                }
                OperationBlocker.USER_STATE_CONTEXT_INVALID -> {
                    if (isUserStateContextValid(context)) {
                        sdkInstance.logger.log {
                            "$logTag evaluateAndUpdateInstanceStateBlocker() : User state context is valid."
                        }
                        activeBlockers.remove(blocker)
                    } else {
                        sdkInstance.logger.log {
                            "$logTag evaluateAndUpdateInstanceStateBlocker() : User state context is invalid."
                        }
                        activeBlockers.add(blocker)
                    }
                }
            }
            // For example, if only ACCOUNT_SUSPENDED was active and the account is now active, the
            // set empties and operational flips to true.
            operational = activeBlockers.isEmpty()
        }
    }

    @WorkerThread
    internal fun evaluateAndUpdateInstanceStateBlockers(
        context: Context,
        blockers: Set<OperationBlocker> = allBlockers
    ) {
        sdkInstance.logger.log {
            "$logTag evaluateAndUpdateInstanceStateBlockers() : "
        }
        // Each blocker takes the lock separately, so other threads can observe the state between
        // two blocker evaluations.
        blockers.forEach { blocker ->
            evaluateAndUpdateInstanceStateBlocker(context, blocker)
        }
    }

    /**
     * Returns true if the account is operational.
     */
    @VisibleForTesting
    internal fun isAccountActive(): Boolean {
        // This is the same remote-config check that seeds ACCOUNT_SUSPENDED in init.
        return sdkInstance.remoteConfig.isAppEnabled()
    }

    fun isBlockedBy(blocker: OperationBlocker): Boolean {
        // Reads through the same lock, so a caller never sees the set partway through an
        // evaluation.
        synchronized(lock) {
            return activeBlockers.contains(blocker)
        }
    }

    fun isNotBlockedBy(blocker: OperationBlocker): Boolean {
        return isBlockedBy(blocker).not()
    }

    internal fun isOperational(): Boolean {
        return operational
    }

    @VisibleForTesting
    internal fun isSdkEnabled(context: Context): Boolean {
        // Uses the SDK status stored through the core repository, so it needs a Context and is
        // called from worker-thread evaluation.
        return sdkInstance.coreRepository(context).getSdkStatus().isEnabled()
    }

    @VisibleForTesting
    internal fun isUserStateContextValid(context: Context): Boolean {
        return CoreUtils.isUserRegistered(context, sdkInstance)
    }

    internal companion object {

        private val instanceCache = CachedInstanceProvider<SdkOperationBlockerManager>()

        @VisibleForTesting
        internal fun clearCache() {
            instanceCache.clear()
        }

        /**
         * Keyed by instance id, so every caller with the same id shares one manager and one
         * blocker state.
         */
        internal fun getInstance(sdkInstance: SdkInstance): SdkOperationBlockerManager {
            return instanceCache.getOrPut(sdkInstance.instanceMeta.instanceId) {
                SdkOperationBlockerManager(sdkInstance)
            }
        }

        /**
         * Drops the cached manager for this id, and a later getInstance builds a fresh one seeded
         * from the current config.
         */
        internal fun removeInstance(instanceId: String) {
            instanceCache.removeInstance(instanceId)
        }
    }
}
