/*
 * Debug Timber tree whose automatic tags gain a "*** " prefix.
 */
package sg.com.selsadex.appbt.utils

import timber.log.Timber

class CustomDebugTree : Timber.DebugTree() {
    /**
     * For example, "MainActivity" becomes "*** MainActivity".
     */
    override fun createStackElementTag(element: StackTraceElement) = "*** " + super.createStackElementTag(element)
}
