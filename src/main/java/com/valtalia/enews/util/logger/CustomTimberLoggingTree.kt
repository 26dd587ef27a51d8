/*
 * Timber debug tree that adds the calling method name to each generated tag and forwards only
 * non-verbose messages that start with the shared log prefix.
 */
package com.valtalia.enews.util.logger

import android.util.Log
import timber.log.Timber

class CustomTimberLoggingTree : Timber.DebugTree() {

    public override fun createStackElementTag(element: StackTraceElement): String {
        // For example, onCreate in MainActivity becomes "onCreate:MainActivity".
        return String.format(
            "%s:%s",
            element.methodName,
            super.createStackElementTag(element)
        )
    }

    public override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority != Log.VERBOSE && message.startsWith(ILoggingConstants.STIBO_DX_LOG_MSG_PREFIX)) {
            super.log(priority, tag, message, t)
        }
    }
}
