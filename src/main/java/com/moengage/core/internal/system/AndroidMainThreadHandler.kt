/*
 * Runs callbacks on the Android main thread by posting them to a Handler bound to the main Looper.
 * handle returns at once, and any Throwable thrown by the callback is logged rather than
 * propagated.
 */
package com.moengage.core.internal.system

import android.os.Handler
import android.os.Looper
import com.moengage.core.internal.logger.Logger

internal class AndroidMainThreadHandler : MainThreadHandler {

    private val logTag = "Core_AndroidMainThreadHandler"

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun handle(message: () -> Unit) {
        mainHandler.post {
            try {
                Logger.print { "$logTag handle() : executing: ${message.javaClass}" }
                message.invoke()
            } catch (t: Throwable) {
                Logger.print(1, t) {
                    "$logTag handle() : "
                }
            }
        }
    }
}
