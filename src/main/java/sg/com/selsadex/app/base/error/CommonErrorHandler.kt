/*
 * Adds two cases ahead of BaseErrorHandler's checks: a login prompt when text-to-speech requires
 * sign-in, and a plain platform alert when gift access is refused. Anything else is passed to the
 * base handler.
 */
package sg.com.selsadex.app.base.error

import android.app.AlertDialog
import android.content.Context
import sg.com.selsadex.app.R
import sg.com.selsadex.app.base.dialog.CommonDialogFactory
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.loginmodule.dialogs.login.LoginDialogFactory
import sg.com.selsadex.texttospeech.internal.exceptions.TTSRequireLoginException
import timber.log.Timber

class CommonErrorHandler(
    val dialogFactory: CommonDialogFactory,
    val loginDialogFactory: LoginDialogFactory,
    val activityLauncher: ActivityLauncher
) :
    BaseErrorHandler(dialogFactory) {
    override fun handle(context: Context, ex: Throwable) {
        // Logs every error at debug level before dispatch, including those later passed to the
        // base handler.
        Timber.d(">>> CommonErrorHandler $ex")
        if (ex is TTSRequireLoginException) {
            // When the callback runs, the podcast screen is started with autoplay set.
            loginDialogFactory.create(
                context = context,
                type = LoginDialogFactory.Type.SHOW_LOGIN_TTS,
                callback = {
                    context.startActivity(
                        activityLauncher.intentForPodcast(
                             autoplay = true
                        )
                    )
                }
            ).show()
        } else if (ex is GiftNoAccessException) {
            // Unlike BaseDialog, this AlertDialog keeps the builder's default cancel behaviour.
            AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.gift_article_error_no_access_header))
                .setMessage(context.getString(R.string.gift_article_error_no_access_message))
                .setPositiveButton(context.getString(R.string.ok)) { _, _ -> }
                .create().show()
        } else {
            super.handle(context, ex)
        }
    }
}
