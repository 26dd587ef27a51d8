/*
 * Turns the login activity's view-model output and dialog replies into UI work through one
 * Function1 class, whose mode is fixed at construction and decides how the untyped payload is cast
 * and handled. Mode 0 instances render states by toggling the loading indicator and showing
 * dialogs or the quota-exceeded fragment. Mode 1 instances carry out one-shot commands, such as
 * opening the login page in a Custom Tab or ending the activity with a result. Dialogs shown in
 * mode 0 receive new instances of this class (modes 2 and 3) or other action objects as callbacks,
 * so user replies flow back into the activity's view model. Every branch works through the
 * activity passed in.
 */
package sg.com.selsadex.loginmodule.usecase.startlogin.impl.activity.customtab

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.add
import androidx.fragment.app.commit
import callbacks.LoginRedirectUrlActivityHandler3
import sg.com.selsadex.loginmodule.R as LoginModuleResources
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota.QuotaExceededFragment
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota.model.MailingData
import sg.com.selsadex.loginmodule.utils.Util
import sg.com.selsadex.loginmodule.utils.show

// mode 0: renders states, 1: runs commands, 2: JWT-missing dialog reply, else: biometric prompt reply
class LoginRedirectUrlActivityHandler(val activity: LoginRedirectUrlActivity, val mode: Int): Function1<Any, Unit> {
    /**
     * The payload type depends on the mode: a state for 0, a command for 1 and a Boolean for any
     * other mode. A mismatched payload makes the unchecked cast throw ClassCastException.
     */
    override fun invoke(p1: Any) {
        when (mode) {
            0 -> {
                p1 as LoginRedirectUrlActivityState
                when(p1){
                    is LoginRedirectUrlActivityState.Empty -> {
                        activity.binding.loading.hide()
                    }
                    is LoginRedirectUrlActivityState.Loading -> {
                        activity.binding.loading.show()
                    }
                    is LoginRedirectUrlActivityState.ShowConsent -> {
                        activity.binding.loading.hide()
                        activity.marketingDialogFactory.value.makeConsentDialog().show(activity.supportFragmentManager, "")
                    }
                    is LoginRedirectUrlActivityState.PromptBiometricNotEnrolledInSystem -> {
                        activity.binding.loading.hide()
                        activity.dialogFactory.makeBiometricNotEnrolled(LoginRedirectUrlActivityDialogActions(activity, 1)).show()
                    }
                    is LoginRedirectUrlActivityState.PromptBiometricDeniedDialog -> {
                        activity.binding.loading.hide()
                        activity.dialogFactory.makeBiometricDeniedDialog(LoginRedirectUrlActivityDialogActions(activity, 0)).show()
                    }
                    is LoginRedirectUrlActivityState.PromptBiometricAllowedDialog -> {
                        activity.binding.loading.hide()
                        activity.dialogFactory.makeBiometricAllowedDialog(LoginRedirectUrlActivityDialogActions(activity, 5)).show()
                    }
                    is LoginRedirectUrlActivityState.PromptEnableBiometricDialog -> {
                        activity.binding.loading.hide()
                        // Mode 3 has no branch of its own, so this dialog's Boolean reply falls
                        // into the else branch below.
                        activity.dialogFactory.makeRequestBiometric(LoginRedirectUrlActivityHandler(activity, 3)).show()
                    }
                    is LoginRedirectUrlActivityState.ShowBiometricAuthError -> {
                        activity.binding.loading.hide()
                        activity.dialogFactory.makeBiometricAuthErrorDialog(p1.errorCode, p1.errorMessage, LoginRedirectUrlActivityHandler3(18, p1, activity)).show()
                    }
                    is LoginRedirectUrlActivityState.ShowJwtMissingError -> {
                        activity.binding.loading.hide()
                        // In this mode 2 instance, the dialog's Boolean reply chooses between
                        // redirecting to login and dismissing the error dialogs.
                        activity.dialogFactory.makeJwtMissingErrorDialog(p1.message, LoginRedirectUrlActivityHandler(activity, 2)).show()
                    }
                    is LoginRedirectUrlActivityState.ShowError -> {
                        activity.binding.loading.hide()
                        activity.dialogFactory.makeErrorDialog(p1.message, LoginRedirectUrlActivityDialogActions(activity, 4)).show()
                    }
                    is LoginRedirectUrlActivityState.ShowLoginError -> {
                        activity.binding.loading.hide()
                        activity.dialogFactory.makeLoginErrorDialog(p1.loginResponse.message, LoginRedirectUrlActivityDialogActions(activity, 3)).show()
                    }
                    is LoginRedirectUrlActivityState.ShowQuotaExceeded -> {
                        // Mailing data is read from the launching intent's extras. A missing
                        // intent, a missing extra, or below API 33 an extra of another type all
                        // end up as a default-constructed MailingData.
                        val intent: Intent? = activity.intent
                        val parcelable: Parcelable? = when {
                            intent == null -> null
                            Build.VERSION.SDK_INT >= 33 -> androidx.core.text.util.b_2.s(intent) as Parcelable?
                            else -> intent.getParcelableExtra<Parcelable>("mailing-data") as? MailingData
                        }
                        val mailingData = parcelable as MailingData? ?: MailingData()
                        activity.binding.loading.hide()
                        val bundle: Bundle = Bundle().apply {
                            // The fragment receives a copy of the quota data with mailingData
                            // replaced by the value resolved above, stored under the key
                            // connected_sessions.
                            this.putParcelable("connected_sessions", p1.quotaExceededData.copy(mailingData = mailingData))
                        }
                        activity.supportFragmentManager.commit {
                            // The transaction uses add rather than replace, so handling this state
                            // again stacks another QuotaExceededFragment in the container.
                            setReorderingAllowed(true)
                            add<QuotaExceededFragment>(LoginModuleResources.id.activity_login_fragment_container_view, args = bundle)
                        }
                    }
                }
            }
            1 -> {
                p1 as LoginRedirectUrlActivityCommand
                when(p1){
                    is LoginRedirectUrlActivityCommand.AbortWithError -> {
                        //exit from module, and post back to caller
                        val returnIntent = Intent()
                        // Failure is still reported as RESULT_OK. The caller tells the outcomes
                        // apart by the login-request-succeeded flag and reads the error message
                        // from the second extra.
                        returnIntent.putExtra("login-request-succeeded", false)
                        returnIntent.putExtra("login-request-error-message", p1.errMessage)
                        activity.setResult(Activity.RESULT_OK, returnIntent)
                        activity.finish()
                    }
                    is LoginRedirectUrlActivityCommand.BiometricAuthentication -> {
                        val biometricPrompt = activity.dialogFactory.makeBiometricAuthenticationPrompt(activity.viewModel)
                        // When passwordOption is true, the prompt is shown with no label argument.
                        // Otherwise the cancel string is passed as the negative button text.
                        if (p1.passwordOption) {
                            biometricPrompt.show(activity.applicationContext)
                        } else {
                            val negativeButton = activity.getString(LoginModuleResources.string.biometric_negative_cancel_button)
                            biometricPrompt.show(activity.applicationContext, negativeButton)
                        }
                    }
                    is LoginRedirectUrlActivityCommand.LaunchLoginPages -> {
                        val showSignUp = p1.showSignup
                        val builder = CustomTabsIntent.Builder().apply {
                            // Sharing is turned off. The tab slides up on entry and slides down on
                            // exit, while the current screen uses the no-op animation both times.
                            setShareState(CustomTabsIntent.SHARE_STATE_OFF)
                            setStartAnimations(activity, LoginModuleResources.anim.slide_up, LoginModuleResources.anim.no_anim)
                            setExitAnimations(activity, LoginModuleResources.anim.no_anim, LoginModuleResources.anim.slide_down)
                        }
                        val customTabsIntent = builder.build()
                        val manager = activity.loginManager.value
                        // The redirect URI and app version come from the OAuth login request, and
                        // the brand and app id come from the manager itself. All four values,
                        // together with the signup flag, build the URL.
                        val redirectUri = manager.getOAuthLoginRequest().redirectUri
                        val brand = manager.pubName
                        val appVersion = manager.getOAuthLoginRequest().appVersion
                        val appId = manager.appId
                        val url = Util.generateLoginWithLogoutUrl(redirectUri, brand, appVersion, appId, showSignUp)
                        try {
                            // Only SecurityException and ActivityNotFoundException are caught.
                            // Either one shows a short toast and leaves this activity open with no
                            // result set.
                            customTabsIntent.launchUrl(activity, Uri.parse(url))
                        } catch (e: SecurityException) {
                            Toast.makeText(activity, activity.getString(LoginModuleResources.string.error_no_suitable_browsers_found), Toast.LENGTH_SHORT).show()
                        } catch (e: ActivityNotFoundException) {
                            Toast.makeText(activity, activity.getString(LoginModuleResources.string.error_no_suitable_browsers_found), Toast.LENGTH_SHORT).show()
                        }
                    }
                    is LoginRedirectUrlActivityCommand.Finish -> {
                        //exit from module, and post back to caller
                        val returnIntent = Intent()
                        // On success only the flag is set, and no error message extra is added.
                        returnIntent.putExtra("login-request-succeeded", true)
                        activity.setResult(Activity.RESULT_OK, returnIntent)
                        activity.finish()
                    }
                }
            }
            2 -> {
                if (p1 as Boolean) {
                    activity.viewModel.redirectToLogin()
                } else {
                    activity.viewModel.dismissErrorDialogs()
                }
            }
            else -> {
                // Any mode other than 0, 1 and 2 lands here, including the mode 3 instance given
                // to the enable-biometric dialog. The payload is cast to Boolean and forwarded
                // unchanged.
                activity.viewModel.handleUserPromptBiometricReply(p1 as Boolean)
            }
        }
    }
}
