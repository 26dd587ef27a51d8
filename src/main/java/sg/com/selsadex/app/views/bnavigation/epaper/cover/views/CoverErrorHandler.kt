/*
 * Picks a dialog for a cover-screen error by exception type. JWT errors get a login-or-subscribe
 * prompt and non-subscriber errors get a subscribe prompt. Terminated downloads and unzip failures
 * show nothing, and every other error gets an error dialog with a title and message. Each handle
 * call first tears down any dialog still held, so only one is kept at a time. Dismissal clears the
 * held reference through dispose. Subclasses decide what a subscribe choice does.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.cover.views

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
import sg.com.selsadex.app.domains.NonSubscriberException
import sg.com.selsadex.app.domains.PermissionDeniedException
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views.listeners.OnCoverClickListener
import sg.com.selsadex.bigbrother.core.data.ScreenName
import sg.com.selsadex.download.domains.exceptions.TerminateException
import sg.com.selsadex.loginmodule.dialogs.login.LoginDialogFactory
import sg.com.selsadex.dalvovik.domains.exceptions.UnZipException

abstract class CoverErrorHandler : KoinComponent {
    private var dialog: Dialog? = null
    private var coverListener: OnCoverClickListener? = null

    private val loginDialogFactory: LoginDialogFactory by inject()
    val activityLauncher: ActivityLauncher by inject()
    private val commonDialogFactory: CommonDialogFactory by inject()

    fun dispose() {
        this.dialog?.dismiss()
        this.dialog = null
    }

    fun handle(context: Context, ex: Throwable) {
        if (this.dialog != null) {
            // The old dialog's dismiss callback would otherwise run later and close the new one.
            this.dialog?.setOnDismissListener(null)
            dispose()
        }

        when {
            ex is JwtInvalidException -> dialog = loginDialogFactory.create(context, LoginDialogFactory.Type.SHOW_LOGIN_SUBSCRIBE) {
                // A true result opens the login activity with the cover screen name; false goes to
                // the subclass's subscribe handling.
                if (it) activityLauncher.launchLoginActivity(context, ScreenName.COVER.value)
                else handleSubscribeClick(context)
            }

            ex is NonSubscriberException -> dialog = loginDialogFactory.create(context, LoginDialogFactory.Type.SHOW_SUBSCRIBE) {
                if (it) activityLauncher.launchLoginActivity(context, ScreenName.COVER.value)
                else handleSubscribeClick(context)
            }

            // Interrupted downloads and unzip failures show no dialog
            ex is TerminateException || ex is UnZipException -> {
            }

            else -> {
                // UnknownHostException and CancellationException both count as no connection, so a
                // cancelled request shows the no-connection title and text.
                // PermissionDeniedException gets the generic title with a permission message, and
                // any other exception gets the generic title with the download-failure message.
                val containerTitle = when (ex) {
                    is PermissionDeniedException -> context.getString(R.string.error)
                    is UnknownHostException -> context.getString(R.string.epaper_error_no_connection_title)
                    is CancellationException -> context.getString(R.string.epaper_error_no_connection_title)
                    else -> context.getString(R.string.error)
                }

                val errorMessage = when (ex) {
                    is PermissionDeniedException -> context.getString(R.string.error_permission_denied_desc)
                    is UnknownHostException -> context.getString(R.string.epaper_error_no_connection_desc)
                    is CancellationException -> context.getString(R.string.epaper_error_no_connection_desc)
                    else -> context.getString(R.string.epaper_error_download)
                }
                dialog = commonDialogFactory.create(
                    BaseDialogFactoryInterface.Type.ERROR, context, containerTitle, errorMessage, context.getString(R.string.ok),
                    { d, result ->
                        dialog?.setOnDismissListener { dispose() }
                        // Dropping the reference before dismissing leaves dispose nothing to
                        // dismiss a second time.
                        dialog = null
                        d?.dismiss()
                    }
                )
                dialog!!.setOnDismissListener { dispose() }
            }
        }
        // This is set for every dialog type, including the login prompts, so any dismissal clears
        // the held reference. In the no-dialog cases dialog is null and these calls do nothing.
        this.dialog?.setOnDismissListener { dispose() }
        // Once the dialog is shown, its btn_left and btn_right get the black gradient style.
        dialog?.setOnShowListener { dialog?.let { GradientButtonUtil.setGradientBlackButton(it.findViewById(R.id.btn_left), it.findViewById(R.id.btn_right)) } }
        dialog?.show()
    }

    fun setCoverViewCallback(listener: OnCoverClickListener) {
        this.coverListener = listener
    }

    /**
     * Called when a login prompt returns false.
     */
    abstract fun handleSubscribeClick(context: Context)
}
