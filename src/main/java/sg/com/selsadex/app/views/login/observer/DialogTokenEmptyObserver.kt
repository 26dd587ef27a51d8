package sg.com.selsadex.app.views.login.observer

import android.content.Context
import sg.com.selsadex.appbt.utils.WebViewUtil
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.loginmodule.dialogs.biometric.WebLoginBiometricDialogFactory

/**
 * Adds nothing to the base class, so it gets the base expiry handling and its lazily built dialog.
 */
class DialogTokenEmptyObserver(
    context: Context,
    dialogFactory: WebLoginBiometricDialogFactory,
    webViewUtil: WebViewUtil,
    activityLauncher: ActivityLauncher
) : BaseDialogTokenEmptyObserver(context, dialogFactory, webViewUtil, activityLauncher)
