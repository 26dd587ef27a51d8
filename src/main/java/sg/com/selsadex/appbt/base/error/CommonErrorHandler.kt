/*
 * Intercepts TTSRequireLoginException to show a login dialog and passes every other error to the
 * base handler.
 */
package sg.com.selsadex.appbt.base.error

import android.content.Context
import sg.com.selsadex.appbt.base.dialog.CommonDialogFactory
import sg.com.selsadex.appbt.domains.AnalyticManager
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher
import sg.com.selsadex.loginmodule.dialogs.login.LoginDialogFactory
import sg.com.selsadex.texttospeech.internal.exceptions.TTSRequireLoginException

// Error handler that also covers the login error
class CommonErrorHandler(
    dialogFactory: CommonDialogFactory,
    val loginDialogFactory: LoginDialogFactory,
    val activityLauncher: ActivityLauncher
): BaseErrorHandler(dialogFactory) {

    override fun handle(context: Context, ex: Throwable) {
        when(ex) {
            is TTSRequireLoginException -> {
                // The callback receives a boolean. Only true opens the login activity, tagged with
                // the SPEECH screen name as its origin; false does nothing.
                val loginDialog = loginDialogFactory.create(
                    context = context,
                    type = LoginDialogFactory.Type.SHOW_LOGIN_TTS
                ) { isUserAuth ->
                    if (isUserAuth) {
                        activityLauncher.launchLoginActivity(
                            context = context, from = AnalyticManager.ScreenName.SPEECH.value
                        )
                    }
                }
                loginDialog.show()
            }
            else -> {
                // Falls back to the base class's toast, TTS dialog or Crashlytics report.
                super.handle(context, ex)
            }
        }
    }
}
