package sg.com.selsadex.app.utils

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * Use this as a middleman for Timber to not send logs on to the Firebase Crashlytics on `Verbose`, `Debug` and `Info` levels
 */
class CrashReportingTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Only warning, error and assert levels reach Crashlytics, as text only.
        if (priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO) return
        logToFirebase(message, tag)
    }

    private fun logToFirebase(message: String, tag: String?) {
        // Tagged messages are sent as "tag::message"; untagged ones as they are.
        FirebaseCrashlytics.getInstance().log(tag?.let { "$tag::$message" } ?: message)
    }
}
