/*
 * Turns a thrown error into feedback for the user, choosing a signup prompt, a login dialog, a
 * limit dialog or a toast from the exception type and the publication config. Its factories and
 * activity launcher are resolved through Koin. The dialog field holds at most one dialog that this
 * handler created. Each handle call dismisses any earlier dialog before it acts, and dispose
 * dismisses the held dialog and drops the reference.
 */
package sg.com.selsadex.appbt.views.bookmarks.dialog

import android.app.Dialog
import android.content.Context
import androidx.activity.ComponentActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.di.ProductConfig
import sg.com.selsadex.appbt.domains.AnalyticManager
import sg.com.selsadex.appbt.domains.BookmarkException
import sg.com.selsadex.appbt.utils.AppPermissionUtil
import sg.com.selsadex.appbt.utils.SignupPromptDialogType
import sg.com.selsadex.appbt.utils.showToast
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher
import sg.com.selsadex.loginmodule.dialogs.login.LoginDialogFactory
import sg.com.selsadex.platformdata.enums.PublicationConfig

class BookmarkErrorHandlerDialogImpl : BookmarkErrorHandler, KoinComponent {

    /**
     * These Koin delegates are lazy, so the factories and launcher are resolved on first access
     * inside handle, not when the handler is constructed.
     */
    private val bookmarksDialogFactory: BookmarksDialogFactory by inject()
    private val loginDialogFactory: LoginDialogFactory by inject()
    private val activityLauncher: ActivityLauncher by inject()

    /**
     * Only dialogs created by the factories are stored here; the signup prompt and the toasts are
     * never tracked, so dispose cannot dismiss them.
     */
    private var dialog: Dialog? = null

    override fun dispose() {
        dialog?.dismiss()
        dialog = null
    }

    override fun handle(context: Context, exception: Throwable) {

        // Clearing the previous dialog first means two bookmark dialogs never stack and the old
        // one is not left on screen.
        if (dialog != null) dispose()

        when (exception) {
            is BookmarkException -> {
                when (exception.type) {
                    BookmarkExceptionType.LOGIN_REQUIRED -> {
                        // For the TM publication, login is requested through a signup prompt
                        // instead of the login dialog, and only when the context is a
                        // ComponentActivity; for any other context nothing is shown.
                        if (ProductConfig.getPublicationConfig() == PublicationConfig.TM) {
                            if (context is ComponentActivity) {
                                AppPermissionUtil.showSignupPromptDialog(
                                    context,
                                    SignupPromptDialogType.SIGNUP_PROMPT_FOR_BOOKMARK
                                )
                            }
                        } else {
                            // The callback launches the login screen only when it receives true,
                            // and passes the bookmark screen name to the launcher.
                            dialog = loginDialogFactory.create(
                                context,
                                LoginDialogFactory.Type.SHOW_LOGIN_BOOKMARK
                            ) { isLogin ->
                                if (isLogin) {
                                    activityLauncher.launchLoginActivity(
                                        context,
                                        AnalyticManager.ScreenName.BOOKMARK.value
                                    )
                                }
                            }
                            dialog?.show()
                        }
                    }
                    BookmarkExceptionType.LIMIT_ERROR -> {
                        // The number 60 is passed as the format argument of the limit message.
                        // Both button listeners receive this handler, and the second button's
                        // listener also receives the context.
                        dialog = bookmarksDialogFactory.create(
                            type = BookmarkExceptionType.LIMIT_ERROR,
                            context = context,
                            title = context.getString(R.string.error_bookmarks_limit_title),
                            description = context.getString(
                                R.string.error_bookmarks_limit_msg,
                                60
                            ),
                            primaryButtonText = context.getString(R.string.cancel),
                            primaryButtonListener = DismissClickListener(this, 0),
                            secondaryButtonText = context.getString(R.string.bookmarks_limit_button),
                            secondaryButtonListener = ErrorClickListener(this, context)
                        )
                        // The dismiss listener is attached before show, so it runs whichever way
                        // the dialog is closed.
                        dialog?.let { dialog ->
                            dialog.setOnDismissListener(MigrationClickListener(this))
                            dialog.show()
                        }
                    }
                    // Other bookmark failures show a fixed toast, and dialog stays null because it
                    // was cleared above.
                    BookmarkExceptionType.OTHER -> {
                        val msg = context.getString(R.string.error_bookmark_add)
                        context.showToast(msg)
                    }
                }
            }
            else -> {
                // Any non-bookmark exception shows its own message, or a generic error string when
                // its message is null.
                val msg = exception.message ?: context.getString(R.string.error)
                context.showToast(msg, false)
            }
        }
    }
}
