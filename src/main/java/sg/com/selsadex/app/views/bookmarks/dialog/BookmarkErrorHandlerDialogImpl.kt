/*
 * Turns a bookmark failure into user feedback: a limit dialog, a login dialog or a toast, chosen
 * by the exception's type. The dialog field tracks the dialog this handler created last. Handle
 * disposes the previous one first, and dispose dismisses and clears it. The two dialog factories
 * and the activity launcher are resolved through Koin injection.
 */
package sg.com.selsadex.app.views.bookmarks.dialog

import android.app.Dialog
import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.bigbrother.core.data.ScreenName
import sg.com.selsadex.app.R
import sg.com.selsadex.app.utils.showToast
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.loginmodule.dialogs.login.LoginDialogFactory
import sg.com.selsadex.platformdata.bookmarks.BookmarkErrorHandler
import sg.com.selsadex.platformdata.bookmarks.BookmarkException
import sg.com.selsadex.platformdata.bookmarks.BookmarkExceptionType

class BookmarkErrorHandlerDialogImpl : BookmarkErrorHandler, KoinComponent {
    /**
     * Holds the dialog this handler shows, or null when there is none; dispose and the limit
     * dialog's dismiss listener reset it.
     */
    private var dialog: Dialog? = null

    private val bookmarksDialogFactory: BookmarksDialogFactory by inject()
    private val loginDialogFactory: LoginDialogFactory by inject()
    private val activityLauncher: ActivityLauncher by inject()


    override fun dispose() {
        dialog?.dismiss()
        dialog = null
    }

    override fun handle(context: Context, exception: Throwable) {
        // Dismisses a dialog from an earlier call so it is not left open beneath the new feedback.
        dialog?.let { dispose() }
        // Exceptions that are not BookmarkException fall through to a toast of their message, or
        // of the generic error string when the message is null.
        when (exception) {
            is BookmarkException -> when (exception.type) {
                BookmarkExceptionType.LIMIT_ERROR -> {
                    // The factory returns a nullable Dialog, hence the safe calls below; 60 is
                    // passed as the format argument of the limit message.
                    dialog = bookmarksDialogFactory.create(
                        type = exception.type,
                        context = context,
                        title = context.getString(R.string.error_bookmarks_limit_title),
                        description = context.getString(
                            R.string.error_bookmarks_limit_msg, 60
                        ),
                        primaryButtonText = context.getString(R.string.cancel),
                        primaryButtonListener = { _, _ -> dispose() },
                        secondaryButtonText = context.getString(R.string.bookmarks_limit_button),
                        secondaryButtonListener = { _, _ ->
                            activityLauncher.launchBookmarkCategoryActivity(context)
                        }
                    )
                    // The identity check stops a late dismiss of this dialog from clearing a newer
                    // dialog stored in the field after it.
                    dialog?.let { shown -> shown.setOnDismissListener { if (dialog === shown) dialog = null } }
                    dialog?.show()
                }
                BookmarkExceptionType.LOGIN_REQUIRED -> {
                dialog = loginDialogFactory.create(
                        context,
                        LoginDialogFactory.Type.SHOW_LOGIN_BOOKMARK,
                        null
                    ) { isLogin ->
                        // Closing the login dialog goes through dispose(), which also drops the
                        // reference; its login opens the sign-in.
                        dispose()
                        if (isLogin) activityLauncher.launchLoginActivity(context, ScreenName.BOOKMARK.value)
                    }
                dialog?.show()
                }
                BookmarkExceptionType.OTHER -> {
                    // Only a toast is shown here, so dialog stays null after the dispose above.
                    context.showToast(context.getString(R.string.error_bookmark_add))
                }
            }
            else -> context.showToast(exception.message ?: context.getString(R.string.error), false)
        }
    }
}
