/*
 * Turns a failure from loading or downloading covers into a dialog and reports that dialog's life
 * cycle to the cover view. `handle` first dismisses any earlier dialog, then picks a dialog from
 * the exception type, the publication config and, for TM login, the current pager position. It
 * keeps the result in `dialog` for a later `dispose`. Subclasses supply what the subscribe action
 * does. Click, show and dismiss events reach the view only after `setCoverViewCallback` has been
 * called.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views

import android.app.Dialog
import android.content.Context
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.base.dialog.BaseDialogFactoryInterface
import sg.com.selsadex.appbt.base.dialog.CommonDialogFactory
import sg.com.selsadex.appbt.di.ProductConfig
import sg.com.selsadex.appbt.domains.AnalyticManager
import sg.com.selsadex.app.domains.JwtInvalidException
import sg.com.selsadex.app.domains.NonSubscriberException
import sg.com.selsadex.app.domains.PermissionDeniedException
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views.listeners.OnCoverClickListener
import sg.com.selsadex.download.domains.exceptions.TerminateException
import sg.com.selsadex.loginmodule.dialogs.login.LoginDialogFactory
import sg.com.selsadex.loginmodule.utils.EPAPER_VIEWPAGER_CURRENT_POSITION
import sg.com.selsadex.dalvovik.domains.exceptions.UnZipException
import sg.com.selsadex.platformdata.enums.PublicationConfig

abstract class CoverErrorHandler : KoinComponent {
    /**
     * Holds the single dialog currently shown; `handle` replaces it and `dispose` dismisses and
     * clears it.
     */
    protected var dialog: Dialog? = null
    /**
     * Stays null until `setCoverViewCallback` runs; every use goes through `?.`, so dialogs still
     * show without a listener but nothing is notified.
     */
    private var coverClickListener: OnCoverClickListener? = null

    private val loginDialogFactory: LoginDialogFactory by inject()
    val activityLauncher: ActivityLauncher by inject()
    private val commonDialogFactory: CommonDialogFactory by inject()

    fun dispose() {
        dialog?.dismiss()
        dialog = null
    }

    fun handle(context: Context, ex: Throwable) {
        // Closing the earlier dialog first keeps at most one cover error dialog on screen.
        if (dialog != null)
            dispose()
        when (ex) {
            is JwtInvalidException -> {
                // For TM, pager position 0 selects SHOW_TM_LOGIN_TM and any other position selects
                // SHOW_TM_LOGIN_TABLA; other publications get SHOW_LOGIN_SUBSCRIBE. All three use
                // the same callback.
                dialog = if (ProductConfig.publicationConfig == PublicationConfig.TM) {
                    if (EPAPER_VIEWPAGER_CURRENT_POSITION == 0) {
                        loginDialogFactory.create(
                            context,
                            LoginDialogFactory.Type.SHOW_TM_LOGIN_TM
                        ) {
                            // The factory callback's boolean chooses the action: true opens the
                            // login screen tagged with the COVER screen name, false hands over to
                            // the subclass's subscribe handling.
                            if (it) {
                                activityLauncher.launchLoginActivity(
                                    context,
                                    AnalyticManager.ScreenName.COVER.value
                                )
                            } else
                                handleSubscribeClick(context)
                        }

                    } else {
                        loginDialogFactory.create(
                            context,
                            LoginDialogFactory.Type.SHOW_TM_LOGIN_TABLA
                        ) {
                            if (it) {
                                activityLauncher.launchLoginActivity(
                                    context,
                                    AnalyticManager.ScreenName.COVER.value
                                )
                            } else
                                handleSubscribeClick(context)
                        }
                    }
                } else {
                    loginDialogFactory.create(
                        context,
                        LoginDialogFactory.Type.SHOW_LOGIN_SUBSCRIBE
                    ) {
                        if (it) {
                            activityLauncher.launchLoginActivity(
                                context,
                                AnalyticManager.ScreenName.COVER.value
                            )
                        } else
                            handleSubscribeClick(context)
                    }
                }
            }
            is NonSubscriberException -> {
                // TM shows SHOW_REGISTERED with no callback; other publications show
                // SHOW_SUBSCRIBE with the same login-or-subscribe split as above.
                dialog = if (ProductConfig.publicationConfig == PublicationConfig.TM) {
                    loginDialogFactory.create(
                        context,
                        LoginDialogFactory.Type.SHOW_REGISTERED
                    )
                } else {
                    loginDialogFactory.create(
                        context,
                        LoginDialogFactory.Type.SHOW_SUBSCRIBE
                    ) {
                        if (it)
                            activityLauncher.launchLoginActivity(
                                context,
                                AnalyticManager.ScreenName.COVER.value
                            )
                        else
                            handleSubscribeClick(context)
                    }
                }
            }
            is TerminateException, is UnZipException -> {
                // do nothing
            }
            else -> {
                // The title stays the generic error unless the exception is a no-connection case.
                // For example, UnknownHostException gives the no-connection title and text, while
                // IllegalStateException gives the generic title with the download error text.
                var title = context.getString(R.string.error)
                val message = when (ex) {
                    is PermissionDeniedException -> {
                        context.getString(R.string.error_permission_denied_desc)
                    }
                    is UnknownHostException, is CancellationException -> {
                        title = context.getString(R.string.epaper_error_no_connection_title)
                        context.getString(R.string.epaper_error_no_connection_desc)

                    }
                    else -> {
                        context.getString(R.string.epaper_error_download)
                    }
                }
                val positiveBtn = context.getString(R.string.ok)
                // The single OK button reports `onClick(Unit)` to the cover listener.
                dialog = commonDialogFactory.create(
                    BaseDialogFactoryInterface.Type.ERROR,
                    context,
                    title,
                    message,
                    primaryButtonText = positiveBtn,
                    primaryButtonListener = { _, _ ->
                        coverClickListener?.onClick(Unit)
                    }
                )
                dialog!!.setOnDismissListener {
                    coverClickListener?.onDialogDismiss()
                }
            }
        }
        // Terminate and unzip exceptions leave `dialog` null after the dispose above, so these
        // steps are skipped and nothing is shown. The listeners are attached before `show()` so
        // that `onDialogShow` fires for this showing.
        dialog?.setOnDismissListener {
            coverClickListener?.onDialogDismiss()
        }
        dialog?.setOnShowListener {
            coverClickListener?.onDialogShow()
        }
        dialog?.show()
    }

    /**
     * Called when the user declines login in a login or subscribe dialog.
     */
    abstract fun handleSubscribeClick(context: Context)

    /**
     * Must be called before `handle` for the dialog callbacks to reach the cover view.
     */
    fun setCoverViewCallback(listener: OnCoverClickListener) {
        this.coverClickListener = listener
    }
}
