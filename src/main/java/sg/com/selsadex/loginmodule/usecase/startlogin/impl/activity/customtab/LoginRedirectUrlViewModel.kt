/*
 * Runs the login redirect screen's logic. On resume it starts either biometric login or the web
 * login pages. It exchanges the auth code from a redirect URL with the backend and routes the
 * response to a consent, quota-exceeded, error or biometric-enable step. The activity observes two
 * outputs: uiState, which holds the current screen state, and commandEvent, which carries one-shot
 * commands such as Finish. Biometric callbacks go to whichever BiometricResultHandler was last
 * assigned: the default one from init, the login one from onResume or the enabling one after the
 * user accepts biometrics.
 */
package sg.com.selsadex.loginmodule.usecase.startlogin.impl.activity.customtab

import android.content.Intent
import android.net.Uri
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.callbacks.BiometricAuthenticationResultCallback
import sg.com.selsadex.loginmodule.external.data.BiometricWorker
import sg.com.selsadex.loginmodule.usecase.biometric.requestbio.CheckBiometricEnrollmentUseCase
import sg.com.selsadex.loginmodule.usecase.biometric.requestbio.PromptBiometricDisableForSocialLoginUseCase
import sg.com.selsadex.loginmodule.usecase.biometric.requestbio.PromptBiometricEnableUseCase
import sg.com.selsadex.loginmodule.usecase.startlogin.GetAuthCode
import sg.com.selsadex.loginmodule.usecase.startlogin.GetJwtFromBackend
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.activity.customtab.viewmodel.BiometricResultHandler
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.activity.customtab.viewmodel.GetViewModelState
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota.model.GALoginData
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota.model.QuotaExceededData
import sg.com.selsadex.app.domains.SingleLiveEvent
import sg.com.selsadex.loginmodule.utils.Util
import sg.com.selsadex.network.model.login.LoginResponse
import sg.com.selsadex.network.model.login.OAuthLoginRequest

/**
 * mainDispatcher runs the backend exchange and the biometric-enable check, so the uiState.value
 * and commandEvent.value writes inside them stay on the thread LiveData requires for setValue.
 */
class LoginRedirectUrlViewModel(
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : ViewModel(), BiometricAuthenticationResultCallback, KoinComponent {

    private var oAuthLoginRequest = OAuthLoginRequest()

    /**
     * Koin's inject is lazy, so parametersOf reads oAuthLoginRequest when the delegate is first
     * read, which is inside the launched exchange, after handleOktaLoginCallback has stored the
     * request.
     */
    private val getJwtFromBackend: GetJwtFromBackend by inject {
        parametersOf(oAuthLoginRequest)
    }

    private val checkBiometricEnrollmentUseCase: CheckBiometricEnrollmentUseCase by inject()

    private val loginManager: LoginManager by inject()

    /**
     * Compared against loginResponse.code to choose the success path.
     */
    private val successCode = 200

    private val promptBiometricEnableUseCase: PromptBiometricEnableUseCase by inject()

    private val promptBiometricDisableForSocialLoginUseCase: PromptBiometricDisableForSocialLoginUseCase by inject()

    /**
     * Holds the last code sent for exchange, so a callback carrying the same code is aborted
     * instead of being exchanged a second time.
     */
    private var lastAuthCode = ""

    /**
     * Commands go through a SingleLiveEvent, while screen states go through the plain
     * MutableLiveData below, which holds its last value.
     */
    private val commandEvent: SingleLiveEvent<LoginRedirectUrlActivityCommand> = SingleLiveEvent()
    val commandLiveData: LiveData<LoginRedirectUrlActivityCommand> get() = commandEvent

    private val uiState: MutableLiveData<LoginRedirectUrlActivityState> = MutableLiveData()
    val uiStateLiveData: LiveData<LoginRedirectUrlActivityState> get() = uiState

    /**
     * The three biometric callbacks forward to this handler, and init assigns it before any of
     * them can run.
     */
    private var biometricResultHandler: BiometricResultHandler

    /**
     * Built with both LiveData objects, and onResume reads its isInitialState and
     * isShowingWebLoginPages flags to decide what to do.
     */
    private val viewModelState: GetViewModelState by inject {
        parametersOf(uiState, commandEvent)
    }

    /**
     * Clears the state before finishing, in the same way as dismissBiometricDeniedDialog.
     */
    fun dismissBiometricAllowedDialog() {
        uiState.value = LoginRedirectUrlActivityState.Empty
        commandEvent.value = LoginRedirectUrlActivityCommand.Finish
    }

    fun dismissBiometricDeniedDialog() {
        uiState.value = LoginRedirectUrlActivityState.Empty
        commandEvent.value = LoginRedirectUrlActivityCommand.Finish
    }

    /**
     * Finishes without resetting uiState.
     */
    fun dismissErrorDialogs() {
        commandEvent.value = LoginRedirectUrlActivityCommand.Finish
    }

    /**
     * Saves the response first, so later steps see the stored login. A null data or a false
     * showConsent takes the same path as a consent dismissal without back press, which offers
     * biometric enabling.
     */
    fun handleLoginSuccess(loginResponse: LoginResponse) {
        loginManager.saveLoginResponse(loginResponse)
        val isShowingTnC = loginResponse.data?.showConsent == true

        if (isShowingTnC) {
            promptBiometricDisableForSocialLoginUseCase.execute()
            uiState.postValue(LoginRedirectUrlActivityState.ShowConsent)
        } else {
            onDismissConsentDialog(false)
        }
    }

    /**
     * For example, a url with code=abc following an earlier exchange of abc aborts with "AuthCode
     * has been used", and a url without a code parameter aborts with "Missing AuthCode".
     */
    fun handleOktaLoginCallback(url: String, oAuthLoginRequest: OAuthLoginRequest) {
        this.oAuthLoginRequest = oAuthLoginRequest
        val authCode = Uri.parse(url).getQueryParameter("code")
        if (authCode != null) {
            if (authCode == lastAuthCode) {
                commandEvent.value =
                    LoginRedirectUrlActivityCommand.AbortWithError("AuthCode has been used")
                return
            }

            uiState.value = LoginRedirectUrlActivityState.Loading
            // Recorded before launching, so a repeated callback arriving before the exchange
            // starts is still recognised as the same code.
            lastAuthCode = authCode
            viewModelScope.launch(mainDispatcher) {
                val loginResponse = getJwtFromBackend.execute(GetAuthCode.Result.Success(authCode))

                // A 200 code goes to handleLoginSuccess. A 424 code goes to the quota screen only
                // when data is present and lists connected sessions. Every other code, and a 424
                // without sessions, shows the login error.
                if (loginResponse.code == successCode) {
                    handleLoginSuccess(loginResponse)
                } else if (loginResponse.code == 424) {
                    // 424: the account has reached its limit of connected sessions
                    val data = loginResponse.data
                    if (data != null && data.connectedSessions.isNotEmpty()) {
                        uiState.value = LoginRedirectUrlActivityState.ShowQuotaExceeded(
                            QuotaExceededData(
                                connectedSessions = Util.toQuotaExceededList(data.connectedSessions),
                                jwtToken = data.token,
                                refreshToken = data.mySPHRefreshToken,
                                gaLoginData = GALoginData(
                                    aoVisitorId = data.aoVisitorId,
                                    serviceFlags = data.serviceflags
                                )
                            )
                        )
                    } else {
                        uiState.value =
                            LoginRedirectUrlActivityState.ShowLoginError(loginResponse)
                    }
                } else {
                    uiState.value = LoginRedirectUrlActivityState.ShowLoginError(loginResponse)
                }
            }
        } else {
            commandEvent.value = LoginRedirectUrlActivityCommand.AbortWithError("Missing AuthCode")
        }
    }

    /**
     * Accepting checks enrollment and, if the user is enrolled, switches to the enabling handler
     * before requesting authentication. Declining stores USER_NOT_ALLOWED and shows the denied
     * dialog.
     */
    fun handleUserPromptBiometricReply(enable: Boolean) {
        if (enable) {
            viewModelScope.launch {
                val isEnrolled = checkBiometricEnrollmentUseCase.execute()
                if (isEnrolled) {
                    biometricResultHandler = get(named("enabling")) {
                        parametersOf(uiState, commandEvent)
                    }
                    // The enabling flow passes false, whereas the login flow in onResume passes
                    // true.
                    commandEvent.value = LoginRedirectUrlActivityCommand.BiometricAuthentication(false)
                    uiState.value = LoginRedirectUrlActivityState.Empty
                } else {
                    uiState.value =
                        LoginRedirectUrlActivityState.PromptBiometricNotEnrolledInSystem
                }
            }
        } else {
            loginManager.biometricWorker.permissions = BiometricWorker.STATUS.USER_NOT_ALLOWED

            uiState.value = LoginRedirectUrlActivityState.PromptBiometricDeniedDialog
        }
    }

    /**
     * The handler is read inside the coroutine, so whichever handler is current when the coroutine
     * runs receives the result.
     */
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        viewModelScope.launch {
            biometricResultHandler.onSucceeded(result)
        }
    }

    override fun onAuthenticationError(errorCode: Int, errString: String) {
        viewModelScope.launch {
            biometricResultHandler.onError(errorCode, errString)
        }
    }

    /**
     * Individual failed attempts are not forwarded. Only success and error reach the handler.
     */
    override fun onAuthenticationFailed() {
        // Do nothing
    }

    /**
     * Back press turns off biometrics for social login and finishes at once. Otherwise, if
     * biometrics are ready, the enable prompt is shown. If they are not, biometrics are turned off
     * and the screen finishes.
     */
    fun onDismissConsentDialog(isBackPressed: Boolean) {
        if (isBackPressed) {
            promptBiometricDisableForSocialLoginUseCase.execute()
            commandEvent.postValue(LoginRedirectUrlActivityCommand.Finish)
        } else {
            viewModelScope.launch(mainDispatcher) {
                val isDeviceBiometricReady = promptBiometricEnableUseCase.execute()
                if (isDeviceBiometricReady) {
                    uiState.value = LoginRedirectUrlActivityState.PromptEnableBiometricDialog
                } else {
                    uiState.value = LoginRedirectUrlActivityState.Empty
                    promptBiometricDisableForSocialLoginUseCase.execute()
                    commandEvent.postValue(LoginRedirectUrlActivityCommand.Finish)
                }
            }
        }
    }

    fun onResume(intent: Intent?) {
        // When this extra is true, the resume is treated as an accepted biometric prompt and the
        // state checks below are skipped.
        val requestPromptBioOnly = intent?.extras?.getBoolean("request-biometric-auth-only")
        if (requestPromptBioOnly == true) {
            handleUserPromptBiometricReply(true)
            return
        }

        val showRegisterPage = intent?.extras?.getBoolean("show-register-page") ?: false
        viewModelState.run {
            // In the initial state, biometric login is chosen only when biometrics are enabled and
            // a refresh token is stored. Otherwise the login pages open, with the register page if
            // the extra asks for it. Resuming while the web pages are showing means the user left
            // them, so the flow aborts. Any other state leaves things unchanged.
            when {
                isInitialState -> {
                    uiState.value = LoginRedirectUrlActivityState.Empty

                    val loginCommands = if (loginManager.biometricEnabled() &&
                        loginManager.refreshToken.isNotEmpty()
                    ) {
                        biometricResultHandler = get(named("login")) {
                            parametersOf(uiState, commandEvent)
                        }
                        LoginRedirectUrlActivityCommand.BiometricAuthentication(true)
                    } else {
                        LoginRedirectUrlActivityCommand.LaunchLoginPages(showRegisterPage)
                    }
                    commandEvent.value = loginCommands
                }
                isShowingWebLoginPages -> {
                    commandEvent.value =
                        LoginRedirectUrlActivityCommand.AbortWithError("User close")
                }
            }
        }
    }

    fun redirectToLogin() {
        uiState.value = LoginRedirectUrlActivityState.Empty
        // Uses the no-argument LaunchLoginPages, unlike onResume, which passes the
        // showRegisterPage extra.
        val loginWithoutRegister = LoginRedirectUrlActivityCommand.LaunchLoginPages()
        commandEvent.value = loginWithoutRegister
    }

    init {
        // The default handler gets only uiState, unlike the login and enabling handlers, which
        // also get commandEvent.
        biometricResultHandler = get(named("default")) { parametersOf(uiState) }
    }
}
