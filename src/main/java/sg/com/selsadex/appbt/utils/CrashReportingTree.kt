/*
 * Sends each Timber log call to Crashlytics as a log line, dropping priority and throwable.
 */
package sg.com.selsadex.appbt.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class CrashReportingTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Tag "Net" with message "timeout" is recorded as "Net::timeout"; with no tag only the
        // message is kept.
        FirebaseCrashlytics.getInstance().log(tag?.let { "$it::$message" } ?: message)
    }

}
