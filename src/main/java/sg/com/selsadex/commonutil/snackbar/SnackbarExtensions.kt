/*
 * Routes a snackbar message from any context to its hosting activity by unwrapping context
 * wrappers until an Activity appears, then delegating to SnackbarHostOwner.
 */
package sg.com.selsadex.commonutil.snackbar

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

fun Context.findActivity(): Activity? {
    var context: Context? = this
    // Each wrapper is peeled via baseContext; reaching a non-wrapper context ends the loop with
    // null.
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

/**
 * Shows [message] through the hosting activity if it is a [SnackbarHostOwner]; blank messages are ignored.
 */
fun Context.showSnackbar(message: String?) {
    if (message.isNullOrBlank()) return
    val activity = findActivity()
    if (activity is SnackbarHostOwner) {
        activity.showSnackbar(message)
    }
}
