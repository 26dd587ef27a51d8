/*
 * Turns a thrown error into user feedback on the given context. A host that cannot be resolved
 * gets a centred toast, and each listed text-to-speech exception gets an error dialog with an OK
 * button. Any other error gets a toast of its friendly message plus a Crashlytics report. The
 * checks run in order and the first matching type wins; dialogs come from the injected factory and
 * are shown at once, and networkHandle is an empty hook for subclasses.
 */
package sg.com.selsadex.app.base.error

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.UnknownHostException
import sg.com.selsadex.app.R
import sg.com.selsadex.appbt.base.dialog.BaseDialogFactory
import sg.com.selsadex.app.data.interceptors.ConnectionState
import sg.com.selsadex.appbt.domains.friendlyMessage
import sg.com.selsadex.texttospeech.internal.exceptions.TTSInitFailureException
import sg.com.selsadex.texttospeech.internal.exceptions.TTSNotInitialisedException
import sg.com.selsadex.texttospeech.internal.exceptions.TTSPodcastGeneralException
import sg.com.selsadex.texttospeech.internal.exceptions.TTSProcessException
import sg.com.selsadex.texttospeech.internal.exceptions.TTSUnsupportedLocaleException

abstract class BaseErrorHandler(private val dialogFactory: BaseDialogFactory) {

    /**
     * Every branch shows UI on context, so it must be called with a context that can display a
     * toast or a dialog.
     */
    open fun handle(context: Context, ex: Throwable) {
        if (ex is UnknownHostException) {
            // Treated as having no network, and shown without a Crashlytics report.
            Toast.makeText(context, context.getString(R.string.error_toast_no_network), Toast.LENGTH_LONG).apply {
                setGravity(Gravity.CENTER, 0, 0)
                show()
            }
        } else if (ex is TTSNotInitialisedException) {
            // The empty listener does nothing, but BaseDialog still dismisses on the OK tap.
            dialogFactory.getErrorDialog(
                context = context,
                title = context.getString(R.string.tts_not_initialised_exception_title),
                description = context.getString(R.string.tts_not_initialised_exception_message),
                primaryButtonText = context.getString(R.string.ok),
                primaryButtonListener = { _, _ -> }
            ).show()
        } else if (ex is TTSInitFailureException) {
            dialogFactory.getErrorDialog(
                context = context,
                title = context.getString(R.string.tts_init_failure_exception_title),
                description = context.getString(R.string.tts_init_failure_exception_message),
                primaryButtonText = context.getString(R.string.ok),
                primaryButtonListener = { _, _ -> }
            ).show()
        } else if (ex is TTSUnsupportedLocaleException) {
            dialogFactory.getErrorDialog(
                context = context,
                title = context.getString(R.string.tts_unsupported_locale_exception_title),
                description = context.getString(R.string.tts_unsupported_locale_exception_message),
                primaryButtonText = context.getString(R.string.ok),
                primaryButtonListener = { _, _ -> }
            ).show()
        } else if (ex is TTSProcessException) {
            // The exception's message, which may be null, is passed as a format argument into the
            // description string.
            dialogFactory.getErrorDialog(
                context = context,
                title = context.getString(R.string.tts_process_exception_title),
                description = context.getString(R.string.tts_process_exception_message, ex.message),
                primaryButtonText = context.getString(R.string.ok),
                primaryButtonListener = { _, _ -> }
            ).show()
        } else if (ex is TTSPodcastGeneralException) {
            dialogFactory.getErrorDialog(
                context = context,
                title = context.getString(R.string.tts_generic_error_title),
                description = context.getString(R.string.tts_generic_error_message, ex.message),
                primaryButtonText = context.getString(R.string.ok),
                primaryButtonListener = { _, _ -> }
            ).show()
        } else {
            // Only exceptions that no branch above matches reach here, so only these are recorded
            // in Crashlytics.
            Toast.makeText(context, ex.friendlyMessage(), Toast.LENGTH_LONG).show()
            // Report exception to firebase
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    /**
     * Does nothing by default; subclasses override it to react to a ConnectionState.
     */
    open fun networkHandle(context: Context, state: ConnectionState) {}

}
