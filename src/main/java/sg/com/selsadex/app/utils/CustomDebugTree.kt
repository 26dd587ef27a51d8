package sg.com.selsadex.app.utils

import timber.log.Timber

/**
 * Util class to prepend `*** ` to every tag
 */
class CustomDebugTree : Timber.DebugTree() {
    override fun createStackElementTag(element: StackTraceElement): String {
        // A fixed prefix lets one logcat filter match every tag here.
        return "*** ${super.createStackElementTag(element)}"
    }
}
