/*
 * Installs the SDK's uncaught-exception handler at most once per process. The default handler that
 * was set before is passed into the new CrashExceptionHandler. A lock and a flag make repeated
 * setup calls no-ops.
 */
package com.moengage.core.internal.debugger.crashtracker

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import com.moengage.core.internal.logger.Logger

/**
 * Registers the SDK's handler for uncaught exceptions once per process.
 */
internal object CrashTrackerManager {

    private const val TAG = "Core_CrashTrackerManager"
    /**
     * Read and written under the object's lock in setup, and reset only by clearCache, which lets
     * a later setup wrap the handler again.
     */
    private var registered = false

    /**
     * Method registers for tracking of any uncaught exceptions in the application.
     */
    @WorkerThread
    internal fun setup(context: Context): Boolean {
        try {
            Logger.print { "$TAG register(): " }
            synchronized(this) {
                // Only the first successful call returns true; later calls, and calls that throw,
                // fall through to false.
                if (registered.not()) {
                    registerExceptionHandler(context)
                    registered = true
                    return true
                }
            }
        } catch (t: Throwable) {
            Logger.print(1, t) { "$TAG register(): " }
        }
        return false
    }

    private fun registerExceptionHandler(context: Context) {
        Logger.print { "$TAG registerUnCaughtExceptionHandler(): " }
        // The previous default may be null when none was set, and it is handed to
        // CrashExceptionHandler as is.
        val defaultHandler: Thread.UncaughtExceptionHandler? =
            Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(
            CrashExceptionHandler(context, defaultHandler = defaultHandler)
        )
    }

    @VisibleForTesting
    internal fun clearCache() {
        registered = false
    }
}
