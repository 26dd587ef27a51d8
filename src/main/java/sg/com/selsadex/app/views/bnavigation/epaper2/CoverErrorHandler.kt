/*
 * Turns a thrown error into at most one open dialog. Session and subscription errors get login or
 * subscribe prompts, terminated downloads and unzip failures get nothing, and every other error
 * gets a titled error dialog. The dialog factories and ActivityLauncher are injected lazily
 * through Koin. currentDialog is the only state: handle() dismisses the previous dialog before
 * creating the next one, and dispose() dismisses and forgets it. Subclasses decide what the
 * subscribe action does by implementing handleSubscribeClick.
 */
package sg.com.selsadex.app.views.bnavigation.epaper2

import android.app.Dialog
import android.content.Context
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.R
import sg.com.selsadex.appbt.base.dialog.BaseDialogFactoryInterface
import sg.com.selsadex.app.base.dialog.CommonDialogFactory
import sg.com.selsadex.app.domains.JwtInvalidException
import sg.com.selsadex.app.domains.LimitedSubscriberException
import sg.com.selsadex.app.domains.NonSubscriberException
import sg.com.selsadex.app.domains.PermissionDeniedException
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.download.domains.exceptions.TerminateException
import sg.com.selsadex.loginmodule.dialogs.login.LoginDialogFactory
import sg.com.selsadex.dalvovik.domains.exceptions.UnZipException

abstract class CoverErrorHandler : KoinComponent {

    /**
     * These are lazy Koin lookups, so nothing is resolved until the first .value access, and
     * constructing a handler performs no lookups.
     */
    private val loginDialogFactory: Lazy<LoginDialogFactory> = inject()
    private val commonDialogFactory: Lazy<CommonDialogFactory> = inject()
    private val activityLauncher: Lazy<ActivityLauncher> = inject()

    /**
     * Holds the dialog this handler last showed and still owns, or null when there is none. Both
     * dispose() and the dismiss listener clear it.
     */
    private var currentDialog: Dialog? = null

    /**
     * Does nothing when no dialog is held. The error dialog's OK button also calls this method.
     */
    fun dispose() {
        currentDialog?.dismiss()
        currentDialog = null
    }

    fun handle(context: Context, ex: Throwable) {
        // The old dialog is cleared first. If the branch below creates no dialog, currentDialog
        // stays null and the final show() does nothing.
        if (currentDialog != null) dispose()
        // The first matching branch wins. The JWT and non-subscriber prompts call
        // handleSubscribeClick with this context, while the limited-subscriber prompt passes no
        // callback.
        when (ex) {
            is JwtInvalidException ->
                currentDialog = loginDialogFactory.value.create(
                    context = context,
                    type = LoginDialogFactory.Type.SHOW_LOGIN_SUBSCRIBE,
                    callback = { handleSubscribeClick(context) }
                )
            is NonSubscriberException ->
                currentDialog = loginDialogFactory.value.create(
                    context = context,
                    type = LoginDialogFactory.Type.SHOW_SUBSCRIBE,
                    callback = { handleSubscribeClick(context) }
                )
            is LimitedSubscriberException ->
                currentDialog = loginDialogFactory.value.create(
                    context = context,
                    type = LoginDialogFactory.Type.SHOW_LOGIN_SUBSCRIBE_FOR_LIMITED_USER
                )
            // Terminated downloads and unzip failures show no dialog.
            is TerminateException, is UnZipException -> {}
            else -> {
                // UnknownHostException and CancellationException share the no-connection text. Any
                // unlisted error falls back to the download error message.
                val message = when (ex) {
                    is PermissionDeniedException -> context.getString(R.string.error_permission_denied_desc)
                    is UnknownHostException -> context.getString(R.string.epaper_error_no_connection_desc)
                    is CancellationException -> context.getString(R.string.epaper_error_no_connection_desc)
                    else -> context.getString(R.string.epaper_error_download)
                }
                // PermissionDeniedException gets its own message but the generic title. For
                // example, a permission failure shows R.string.error above the permission-denied
                // text.
                val title = when (ex) {
                    is UnknownHostException -> context.getString(R.string.epaper_error_no_connection_title)
                    is CancellationException -> context.getString(R.string.epaper_error_no_connection_title)
                    else -> context.getString(R.string.error)
                }
                val buttonName = context.getString(R.string.ok)
                currentDialog = commonDialogFactory.value.create(
                    type = BaseDialogFactoryInterface.Type.ERROR,
                    context = context,
                    title = title,
                    description = message,
                    primaryButtonText = buttonName,
                    primaryButtonListener = { _, _ -> dispose() }
                )
                // Clears the reference, if it still holds this dialog, on any dismissal, such as
                // back or a tap outside. Then a
                // later dispose() does not touch a closed dialog. currentDialog was assigned just
                // above.
                val dialog = currentDialog!!
                dialog.setOnDismissListener { if (currentDialog === dialog) currentDialog = null }
            }
        }
        currentDialog?.show()
    }

    abstract fun handleSubscribeClick(context: Context)

    /**
     * Gives subclasses the injected launcher; Koin resolves it on the first call.
     */
    fun getActivityLauncher() = activityLauncher.value
}
