/*
 * Single-method factory that the registry calls to build a dispatcher from a context, logger, log
 * tag and error listener.
 */
package sg.com.selsadex.platform.android.alvator.dispatcher

import android.content.Context
import sg.com.selsadex.platform.android.commonutil.androidlogger.AndroidLogger

internal fun interface EventDispatcherCreator {

    fun create(
        context: Context,
        logger: AndroidLogger,
        logTag: String,
        errorListener: (Throwable) -> Unit,
    ): EventDispatcher
}
