/*
 * Maps a thrown error to user feedback: a toast when there is no network, a dialog for each known
 * text-to-speech failure, or a toast plus a Crashlytics report for anything else. Dialogs come
 * from the injected factory's error dialog with a single OK button and are shown at once.
 * Subclasses can override handle to intercept more types and fall back to this one, and can
 * override networkHandle to react to connectivity changes.
 */
package sg.com.selsadex.appbt.base.error

import android.content.Context
import android.widget.Toast
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.UnknownHostException
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.base.dialog.BaseDialogFactory
import sg.com.selsadex.app.data.interceptors.ConnectionState
import sg.com.selsadex.appbt.domains.friendlyMessage
import sg.com.selsadex.texttospeech.internal.exceptions.TTSInitFailureException
import sg.com.selsadex.texttospeech.internal.exceptions.TTSNotInitialisedException
import sg.com.selsadex.texttospeech.internal.exceptions.TTSPodcastGeneralException
import sg.com.selsadex.texttospeech.internal.exceptions.TTSProcessException
import sg.com.selsadex.texttospeech.internal.exceptions.TTSUnsupportedLocaleException

/**
 * Takes the concrete BaseDialogFactory rather than the interface because handle calls
 * getErrorDialog, which the interface does not declare.
 */
abstract class BaseErrorHandler(
    private val dialogFactory: BaseDialogFactory
) {

    open fun handle(context: Context, ex: Throwable) {
        // The first matching branch wins. Only the else branch reports to Crashlytics, so the
        // no-network case and the listed TTS errors are shown to the user but never recorded.
        when(ex) {
            is UnknownHostException -> {
                // Shown for any UnknownHostException, without looking at its message.
                Toast.makeText(context, context.getString(R.string.error_no_network_msg), Toast.LENGTH_SHORT).show()
            }
            is TTSNotInitialisedException -> {
                val errorDialog = dialogFactory.getErrorDialog(
                    context = context,
                    title = context.getString(R.string.tts_not_initialised_exception_title),
                    description = context.getString(R.string.tts_not_initialised_exception_message),
                    primaryButtonText = context.getString(R.string.ok),
                    primaryButtonListener = CancelClickListener(0)
                )
                // The dialog is shown right away with the passed context, which must be able to
                // host a window.
                errorDialog.show()
            }
            is TTSInitFailureException -> {
                val errorDialog = dialogFactory.getErrorDialog(
                    context = context,
                    title = context.getString(R.string.tts_init_failure_exception_title),
                    description = context.getString(R.string.tts_init_failure_exception_message),
                    primaryButtonText = context.getString(R.string.ok),
                    primaryButtonListener = CancelClickListener(0)
                )
                errorDialog.show()
            }
            is TTSUnsupportedLocaleException -> {
                val errorDialog = dialogFactory.getErrorDialog(
                    context = context,
                    title = context.getString(R.string.tts_unsupported_locale_exception_title),
                    description = context.getString(R.string.tts_unsupported_locale_exception_message),
                    primaryButtonText = context.getString(R.string.ok),
                    primaryButtonListener = CancelClickListener(0)
                )
                errorDialog.show()
            }
            is TTSProcessException -> {
                // Here the exception message is passed as a format argument to the resource
                // string, and it may be null because Throwable.message is nullable.
                val errorDialog = dialogFactory.getErrorDialog(
                    context = context,
                    title = context.getString(R.string.tts_process_exception_title),
                    description = context.getString(
                        R.string.tts_process_exception_message, ex.message
                    ),
                    primaryButtonText = context.getString(R.string.ok),
                    primaryButtonListener = CancelClickListener(0)
                )
                errorDialog.show()
            }
            is TTSPodcastGeneralException -> {
                val errorDialog = dialogFactory.getErrorDialog(
                    context = context,
                    title = context.getString(R.string.tts_generic_error_title),
                    description = context.getString(R.string.tts_generic_error_message, ex.message),
                    primaryButtonText = context.getString(R.string.ok),
                    primaryButtonListener = CancelClickListener(0)
                )
                errorDialog.show()
            }
            else -> {
                // Takes the toast text from the friendlyMessage extension, then records the full
                // throwable.
                Toast.makeText(context, ex.friendlyMessage(), Toast.LENGTH_SHORT).show()
                FirebaseCrashlytics.getInstance().recordException(ex)
            }
        }
    }

    /**
     * Does nothing by default, leaving ConnectionState changes to subclasses.
     */
    open fun networkHandle(context: Context, state: ConnectionState) {
        // Customize individual app needs
    }
}
