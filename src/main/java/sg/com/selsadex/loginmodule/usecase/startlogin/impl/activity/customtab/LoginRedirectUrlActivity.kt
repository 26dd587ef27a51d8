/*
 * Runs a login flow inside its own activity. A view model publishes UI states and one-shot
 * commands through two LiveData streams. onCreate turns each state into a spinner change, a
 * dialog, a fragment or a consent sheet, and each command into a biometric prompt, a Custom Tab
 * launch or a finished result. The companion's launch starts the activity through a result
 * contract and hands the decoded response to a callback. The browser redirect comes back through
 * onNewIntent, which passes the callback URL to the view model, and onResume hands the start
 * intent to the view model on every resume.
 */
package sg.com.selsadex.loginmodule.usecase.startlogin.impl.activity.customtab

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.commit
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.R
import sg.com.selsadex.loginmodule.databinding.ActivityLoginRedirectedUrlBinding
import sg.com.selsadex.loginmodule.dialogs.biometric.WebLoginBiometricDialogFactory
import sg.com.selsadex.loginmodule.dialogs.marketing.MarketingDialogFactory
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota.QuotaExceededFragment
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota.model.MailingData
import sg.com.selsadex.loginmodule.utils.Util
import sg.com.selsadex.loginmodule.utils.show
import sg.com.selsadex.network.model.login.OAuthLoginRequest

/**
 * Every exit path here sets RESULT_OK, so the caller tells success from failure only by the
 * boolean stored under LOGIN_REQUEST_SUCCEEDED, plus the message under LOGIN_REQUEST_ERROR_MESSAGE
 * on failure.
 */
internal class LoginRedirectUrlActivity : AppCompatActivity() {

    private val loginRedirectUrlViewModel: LoginRedirectUrlViewModel by viewModel()
    private lateinit var binding: ActivityLoginRedirectedUrlBinding
    /**
     * The factory is given this activity as an injection parameter, so the dialogs and the
     * biometric prompt it builds belong to this activity instance.
     */
    private val dialogFactory: WebLoginBiometricDialogFactory by inject { parametersOf(this) }
    private val marketingDialogFactory: MarketingDialogFactory by inject()

    /**
     * The OAuth request used to build the login URL and to handle the redirect is read from this
     * shared manager, not from the start intent.
     */
    private val loginManager: LoginManager by inject()

    companion object {

        // Extra keys. This activity writes LOGIN_REQUEST_SUCCEEDED and LOGIN_REQUEST_ERROR_MESSAGE
        // into its result and reads MAILING_DATA from its start intent.
        const val LOGIN_REQUEST_SUCCEEDED = "login-request-succeeded"
        const val LOGIN_REQUEST_ERROR_MESSAGE = "login-request-error-message"
        const val LOGIN_REQUEST_RESULT_PAYLOAD = "login-request-result-payload"
        const val OAUTH_LOGIN_REQUEST = "oauth-login-request"
        const val REQUEST_BIOMETRIC_AUTH_ONLY = "request-biometric-auth-only"
        const val MAILING_DATA = "mailing-data"
        const val SHOW_REGISTER_PAGE = "show-register-page"

        // Defaults start a plain login: no biometric-only mode, sign-up off, and an empty
        // MailingData.
        fun launch(
            componentActivity: ComponentActivity,
            oAuthLoginRequest: OAuthLoginRequest,
            requestBiometricAuthOnly: Boolean = false,
            showSignUp: Boolean? = false,
            mailingData: MailingData? = MailingData(),
            callback: (response: LoginRedirectUrlResponse) -> Unit
        ) {
            // Registering through the registry with an explicit key, rather than
            // registerForActivityResult, lets this be called at any point in the caller's
            // lifecycle. The contract's output type is LoginRedirectUrlResponse, which is what
            // reaches the callback.
            val launcher = componentActivity.activityResultRegistry.register(
                "key",
                LoginRedirectUrlActivityContract()
            ) {
                callback(it)
            }

            // The contract builds the start intent from this Input, and the activity later reads
            // MAILING_DATA from it.
            launcher.launch(
                LoginRedirectUrlActivityContract.Input(
                    oAuthLoginRequest = oAuthLoginRequest,
                    requestBiometricAuthOnly = requestBiometricAuthOnly,
                    showSignup = showSignUp,
                    mailingData = mailingData
                )
            )
        }
    }

    /**
     * The page URL carries the redirect URI, pub name, app version and app id from LoginManager
     * together with the sign-up flag. The tab hides the share action, slides up on entry and
     * slides down on exit.
     */
    private fun launchCustomTabOktaWebPages(showSignup: Boolean) {
        val builder = CustomTabsIntent.Builder()
            .setShareState(CustomTabsIntent.SHARE_STATE_OFF)
            .setStartAnimations(this@LoginRedirectUrlActivity, R.anim.slide_up, R.anim.no_anim)
            .setExitAnimations(this@LoginRedirectUrlActivity, R.anim.no_anim, R.anim.slide_down)
        val customTabsIntent = builder.build()

        val uri = Util.generateLoginWithLogoutUrl(
            redirectUri = loginManager.oAuthLoginRequest.redirectUri,
            pubName = loginManager.pubName,
            appVersion = loginManager.oAuthLoginRequest.appVersion,
            appId = loginManager.appId,
            showSignUp = showSignup
        )
        // Both failures show the same toast and set no result. The activity stays open on whatever
        // state the view model last published.
        try {
            customTabsIntent.launchUrl(this@LoginRedirectUrlActivity, Uri.parse(uri))
        } catch (e: SecurityException) {
            Toast.makeText(
                this,
                getString(R.string.error_no_suitable_browsers_found),
                Toast.LENGTH_SHORT
            ).show()
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                this,
                getString(R.string.error_no_suitable_browsers_found),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginRedirectedUrlBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Every state except Loading hides the spinner. Each dialog's callback reports back to the
        // view model, which then publishes the next state.
        loginRedirectUrlViewModel.uiStateLiveData.observe(this) {
            when (it) {
                is LoginRedirectUrlActivityState.Empty -> {
                    binding.loading.hide()
                }
                is LoginRedirectUrlActivityState.Loading -> {
                    binding.loading.show()
                }
                is LoginRedirectUrlActivityState.PromptEnableBiometricDialog -> {
                    binding.loading.hide()

                    dialogFactory.makeRequestBiometric { enableBiometric ->
                        loginRedirectUrlViewModel.handleUserPromptBiometricReply(enableBiometric)
                    }.show()
                }
                is LoginRedirectUrlActivityState.ShowBiometricAuthError -> {
                    binding.loading.hide()

                    dialogFactory.makeBiometricAuthErrorDialog(it.errorCode, it.errorMessage) {
                        // A canceled biometric prompt sends the user back to the login pages,
                        // while any other error code only closes the dialog.
                        if (it.errorCode == BiometricPrompt.ERROR_CANCELED) {
                            loginRedirectUrlViewModel.redirectToLogin()
                        } else {
                            loginRedirectUrlViewModel.dismissErrorDialogs()
                        }
                    }.show()
                }
                is LoginRedirectUrlActivityState.ShowError -> {
                    binding.loading.hide()

                    dialogFactory.makeErrorDialog(it.message) {
                        loginRedirectUrlViewModel.dismissErrorDialogs()
                    }.show()
                }
                is LoginRedirectUrlActivityState.ShowLoginError -> {
                    binding.loading.hide()

                    dialogFactory.makeLoginErrorDialog(it.loginResponse.message) {
                        loginRedirectUrlViewModel.dismissErrorDialogs()
                    }.show()
                }
                is LoginRedirectUrlActivityState.ShowJwtMissingError -> {
                    binding.loading.hide()

                    dialogFactory.makeJwtMissingErrorDialog(it.message) {
                        // The dialog reports a boolean: true goes back to login, and false only
                        // dismisses.
                        if (it) {
                            loginRedirectUrlViewModel.redirectToLogin()
                        } else {
                            loginRedirectUrlViewModel.dismissErrorDialogs()
                        }
                    }.show()
                }
                is LoginRedirectUrlActivityState.PromptBiometricAllowedDialog -> {
                    binding.loading.hide()

                    dialogFactory.makeBiometricAllowedDialog {
                        loginRedirectUrlViewModel.dismissBiometricAllowedDialog()
                    }.show()
                }
                is LoginRedirectUrlActivityState.PromptBiometricDeniedDialog -> {
                    binding.loading.hide()

                    dialogFactory.makeBiometricDeniedDialog {
                        loginRedirectUrlViewModel.dismissBiometricDeniedDialog()
                    }.show()
                }
                is LoginRedirectUrlActivityState.PromptBiometricNotEnrolledInSystem -> {
                    binding.loading.hide()

                    dialogFactory.makeBiometricNotEnrolled {
                        loginRedirectUrlViewModel.dismissErrorDialogs()
                    }.show()
                }
                is LoginRedirectUrlActivityState.ShowQuotaExceeded -> {
                    // From API 33 the typed getParcelableExtra is used. Older releases read an
                    // untyped Parcelable and cast it with as?. A missing extra or one of the wrong
                    // type falls back to an empty MailingData.
                    val mailingData = intent?.let { intent ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            intent.getParcelableExtra(MAILING_DATA, MailingData::class.java)
                        } else {
                            intent.getParcelableExtra<Parcelable>(MAILING_DATA)?.let { argument ->
                                (argument as? MailingData)
                            }
                        }
                    } ?: MailingData()
                    binding.loading.hide()
                    // The quota data is copied with its mailingData replaced by the value from the
                    // intent, then passed to the fragment under the "connected_sessions" argument
                    // key.
                    val bundleForConnectedSessionsFragment = Bundle().apply {
                        putParcelable(
                            "connected_sessions",
                            it.quotaExceededData.copy(
                                mailingData = mailingData
                            )
                        )
                    }
                    // The fragment is added, not replaced, so each time this state arrives another
                    // QuotaExceededFragment is placed in the container.
                    supportFragmentManager.commit {
                        setReorderingAllowed(true)
                        add(
                            R.id.activity_login_fragment_container_view,
                            QuotaExceededFragment::class.java,
                            bundleForConnectedSessionsFragment,
                            null
                        )
                    }
                }
                is LoginRedirectUrlActivityState.ShowConsent -> {
                    binding.loading.hide()
                    val consentFragment = marketingDialogFactory.makeConsentDialog()
                    // The consent sheet is shown with an empty tag.
                    consentFragment.show(supportFragmentManager, "")
                }
                is LoginRedirectUrlActivityState.TokenExpired -> binding.loading.hide()
            }
        }

        loginRedirectUrlViewModel.commandLiveData.observe(this) {
            when (it) {
                is LoginRedirectUrlActivityCommand.BiometricAuthentication -> {
                    val negativeButtonLabel = getString(R.string.biometric_negative_cancel_button)
                    val biometricPrompt =
                        dialogFactory.makeBiometricAuthenticationPrompt(loginRedirectUrlViewModel)

                    // With passwordOption set, the prompt is shown without the cancel label.
                    // Otherwise the label from resources is passed as the negative button.
                    if (it.passwordOption) {
                        biometricPrompt.show(applicationContext)
                    } else {
                        biometricPrompt.show(applicationContext, negativeButtonLabel)
                    }
                }
                is LoginRedirectUrlActivityCommand.AbortWithError -> {
                    // A failure still returns RESULT_OK, with the success flag false and the view
                    // model's message attached.
                    setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra(LOGIN_REQUEST_SUCCEEDED, false)
                        putExtra(LOGIN_REQUEST_ERROR_MESSAGE, it.errMessage)
                    })
                    finish()
                }
                is LoginRedirectUrlActivityCommand.LaunchLoginPages -> launchCustomTabOktaWebPages(
                    it.showSignup
                )
                is LoginRedirectUrlActivityCommand.Finish -> {
                    setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra(LOGIN_REQUEST_SUCCEEDED, true)
                    })
                    finish()
                }
            }
        }
    }

    // Lint wrongly reports a missing super call here, so the check is suppressed.
    @SuppressLint(
        "MissingSuperCall",
        "Super is actually being called. This is a lint bug. See https://issuetracker.google.com/issues/67035929"
    )
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only intents that carry data, such as the browser redirect to the redirect URI, reach
        // the view model, and other new intents are ignored. setIntent is not called, so the
        // intent that onResume reads stays the original start intent.
        intent?.data?.let {
            loginRedirectUrlViewModel.handleOktaLoginCallback(
                it.toString(),
                loginManager.oAuthLoginRequest
            )
        }
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, including when the user returns from the Custom Tab, so the
        // view model must allow being called repeatedly with the same start intent.
        loginRedirectUrlViewModel.onResume(intent)
    }
}
