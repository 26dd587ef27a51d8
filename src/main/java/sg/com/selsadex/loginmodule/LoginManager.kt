/*
 * Coordinates sign-in, sign-out and biometric settings around one shared UserSession, a
 * BiometricWorker and a LoginAPIService. Most user actions, such as start, login, logout, back,
 * rotation and purchase verification, are forwarded to currState, a BaseState that can replace
 * itself through changeState, so behaviour depends on which state is current. Network results come
 * back through LoginListenerImpl, which also passes them to the registered login, logout,
 * biometric and purchase callbacks, or through one-off callbacks built inside the logout and
 * token-validation methods. The nested Builder sets up two network clients, one of them with a
 * JWT-requiring interceptor, and shares one event source so token-empty prompts reach
 * dialogTokenEmptyEvent.
 */
package sg.com.selsadex.loginmodule

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.biometric.BiometricManager
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import sg.com.selsadex.loginmodule.callbacks.BiometricCallback
import sg.com.selsadex.loginmodule.callbacks.LoginCallback
import sg.com.selsadex.loginmodule.callbacks.LoginListener
import sg.com.selsadex.loginmodule.callbacks.LoginListenerImpl
import sg.com.selsadex.loginmodule.callbacks.LogoutCallback
import sg.com.selsadex.loginmodule.callbacks.OAuthLogoutResponse
import sg.com.selsadex.loginmodule.callbacks.VerifyPurchaseCallback
import sg.com.selsadex.loginmodule.data.impl.BiometricImpl
import sg.com.selsadex.loginmodule.data.impl.BiometricPromptWorkerImpl
import sg.com.selsadex.loginmodule.data.impl.ExpiryException
import sg.com.selsadex.loginmodule.data.impl.LoginAPIAdapter
import sg.com.selsadex.loginmodule.data.impl.LogoutException
import sg.com.selsadex.loginmodule.data.impl.OAuthUserSession
import sg.com.selsadex.loginmodule.data.impl.TokenErrors
import sg.com.selsadex.loginmodule.data.impl.UnauthorizedException
import sg.com.selsadex.loginmodule.data.impl.analytics.LoginAnalyticsListener
import sg.com.selsadex.loginmodule.data.login.LoginAPIService
import sg.com.selsadex.loginmodule.data.login.ProcessLogoutCallback
import sg.com.selsadex.loginmodule.data.login.TokenValidationCallback
import sg.com.selsadex.loginmodule.data.weblogin.WebLoginModuleParams
import sg.com.selsadex.loginmodule.exceptions.CheckDevicesException
import sg.com.selsadex.loginmodule.external.data.BiometricWorker
import sg.com.selsadex.loginmodule.external.data.NetworkConfig
import sg.com.selsadex.loginmodule.external.data.OldLoginInfoProvider
import sg.com.selsadex.loginmodule.external.data.SubscriberType
import sg.com.selsadex.loginmodule.external.data.UserSession
import sg.com.selsadex.loginmodule.external.data.login.ApiRequestData
import sg.com.selsadex.loginmodule.external.ui.BiometricViewFactory
import sg.com.selsadex.loginmodule.external.utils.LoginUtils
import sg.com.selsadex.loginmodule.jwt.OAuthJwtHelperLogin
import sg.com.selsadex.loginmodule.states.BaseState
import sg.com.selsadex.loginmodule.states.InitialState
import sg.com.selsadex.loginmodule.states.LoggedOutState
import sg.com.selsadex.loginmodule.states.usecase.ImportLoginUseCase
import sg.com.selsadex.loginmodule.usecase.loginmanager.impl.LogoutToastPreferenceUseCase
import sg.com.selsadex.loginmodule.usecase.loginmanager.impl.SignupPromptPreferenceUseCase
import sg.com.selsadex.loginmodule.usecase.loginmanager.impl.WebLoginBiometricAllowUseCase
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.activity.customtab.LoginRedirectUrlActivity
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.activity.customtab.LoginRedirectUrlResponse
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota.model.GALoginData
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota.model.MailingData
import sg.com.selsadex.loginmodule.utils.LoginModuleUtils
import sg.com.selsadex.app.domains.SingleLiveEvent
import sg.com.selsadex.network.Hermes
import sg.com.selsadex.network.interceptors.GetApiKeyUseCase
import sg.com.selsadex.network.interceptors.jwt.RequireJwtInterceptor
import sg.com.selsadex.network.login.NetworkLoginInterface
import sg.com.selsadex.network.model.login.LoginResponse
import sg.com.selsadex.network.model.login.LogoutRequest
import sg.com.selsadex.network.model.login.LogoutResponse
import sg.com.selsadex.network.model.login.OAuthCheckDeviceData
import sg.com.selsadex.network.model.login.OAuthLoginRequest
import sg.com.selsadex.loginmodule.external.data.UserType

class LoginManager constructor(
    val userSession: UserSession,
    val biometricWorker: BiometricWorker,
    val loginAPIService: LoginAPIService,
    val pubName: String,
    val oAuthLoginRequest: OAuthLoginRequest,
    // These params provide abstraction of dependency to application
    val getApiKeyUseCase: GetApiKeyUseCase,
    val appId: String,
    val biometricOptionsProvided: Boolean = true
) : KoinComponent {

    /**
     * Use dependency injection for handling state holder
     */
    private val logoutToastUseCase: LogoutToastPreferenceUseCase by inject()

    private val signupPromptUseCase: SignupPromptPreferenceUseCase by inject()
    /**
     * Read once when the manager is built; nothing in this class recomputes it, not even onResume.
     */
    var accSettingEnabled: Boolean =
        (biometricWorker.permissions == BiometricWorker.STATUS.USER_ALLOWED)
    /**
     * Refreshed by onResume, so it follows a change in hardware support while the app is paused.
     */
    var accSettingToggleButtonShow: Boolean = biometricWorker.isHardwareSupported

    /**
     * Returns an empty string while the session is marked logged out, even if a token is still
     * stored; jwtTokenForWebLogin below skips that check.
     */
    val jwtToken: String
        get() = if (userSession.isUserLogout) "" else userSession.token
    val jwtTokenForWebLogin: String
        get() = userSession.token

    val refreshToken: String
        get() = userSession.refreshToken

    val subscriberType: SubscriberType
        get() = userSession.subscriberType
    val userType: UserType
        get() = userSession.userType
    /**
     * Starts in InitialState; only changeState and forceLogoutState replace it, and every
     * lifecycle method below dispatches to whichever state is current.
     */
    var currState: BaseState = InitialState(this)
        private set
    /**
     * Single sink for network results; it is passed directly to loginAPIService calls and holds
     * the callbacks registered through the add and remove overloads.
     */
    private val listenerImpl: LoginListenerImpl = LoginListenerImpl()
    var loginAnalyticsListener: LoginAnalyticsListener? = null
        private set
    /**
     * Mutable from outside with no checks here; the states and dialogs read it to pick which login
     * dialog to show.
     */
    var currDialogType: LoginListener.LoginDialogType = LoginListener.LoginDialogType.DEFAULT

    /**
     * Held so the current state can show UI; startLogin(FragmentActivity) and
     * registerFragmentActivity set it, and unregisterActivity clears it to avoid keeping a
     * finished activity.
     */
    var fragmentActivity: FragmentActivity? = null

    var importLoginUsecase: ImportLoginUseCase? = null

    val listener: LoginListener
        get() = listenerImpl

    /**
     * A var so Builder.build can swap in the event it also gave to OAuthJwtHelperLogin;
     * dialogTokenEmptyEvent reads this field on each access, so observers attach to the swapped
     * instance.
     */
    private var dialogTokenEmptySource: SingleLiveEvent<Boolean> = SingleLiveEvent()

    val dialogTokenEmptyEvent: LiveData<Boolean>
        get() = dialogTokenEmptySource

    /**
     * Returns whatever LoginListenerImpl reports for the registration; the same applies to the
     * other add and remove overloads.
     */
    fun add(loginCallback: LoginCallback): Boolean = listenerImpl.add(loginCallback)

    fun remove(loginCallback: LoginCallback): Boolean = listenerImpl.remove(loginCallback)

    fun add(logoutCallback: LogoutCallback): Boolean = listenerImpl.add(logoutCallback)

    fun remove(logoutCallback: LogoutCallback): Boolean = listenerImpl.remove(logoutCallback)
    fun startLogin() {
        currState.onStartLogin()
    }

    fun startLogin(fragmentActivity: FragmentActivity) {
        // Stored before dispatching so the state's onStartLogin can already use the activity.
        this.fragmentActivity = fragmentActivity

        currState.onStartLogin()
    }

    fun add(biometricCallback: BiometricCallback): Boolean = listenerImpl.add(biometricCallback)

    fun remove(biometricCallback: BiometricCallback): Boolean = listenerImpl.remove(biometricCallback)

    /**
     * Runs silent re-authentication with the stored login type, passing an ExpiryException built
     * from the expired-token message as the cause.
     */
    fun authenticateOnBackground() {
        listenerImpl.silentAuthentication(
            userSession.requestData.loginType,
            ExpiryException(TokenErrors.EXPIRED_TOKEN_MESSAGE.value)
        )
    }

    fun back() {
        currState.onBack()
    }

    /**
     * Needs both the user's opt-in and an enrolled fingerprint; hardware support and request data
     * are checked only in conditionsForBioFulfilled.
     */
    fun biometricEnabled(): Boolean {
        return (biometricWorker.permissions == BiometricWorker.STATUS.USER_ALLOWED) && biometricWorker.isFingerprintEnrolled
    }

    /**
     * The field is assigned before onEntry runs, so any dispatch that onEntry triggers already
     * reaches the new state.
     */
    fun changeState(newState: BaseState) {
        currState = newState
        newState.onEntry()
    }

    fun changeUser() {
        currState.onChangeUser()
    }

    fun clearVerifyPurchaseCallback() {
        listenerImpl.clearVerifyPurchaseCallback()
    }

    /**
     * All four must hold: user opt-in, supported hardware, usable stored request data and an
     * enrolled fingerprint.
     */
    fun conditionsForBioFulfilled(): Boolean {
        return (biometricWorker.permissions == BiometricWorker.STATUS.USER_ALLOWED)
                && biometricWorker.isHardwareSupported
                && userSession.isValidRequestData
                && biometricWorker.isFingerprintEnrolled
    }

    /**
     * IAP is returned only when a purchase token is present and the login type is exactly
     * "INAPPPURCHASE"; e.g. a token with login type "LOGIN" still gives LOGIN.
     */
    fun currentAuthType(): String {
        userSession.let {
            if (it.inAppPurchaseData.purchaseToken.isNotEmpty() && it.loginType == "INAPPPURCHASE") {
                return IN_APP_PURCHASE
            } else {
                return LOGIN
            }
        }
    }

    fun deviceRotated() {
        currState.onRotation()
    }

    fun forceLogoutState() {
        // Unlike changeState, this skips onEntry, so the logged-out state's entry actions do not
        // run.
        currState = LoggedOutState(this)
    }

    /**
     * Uses the stored request data; the result is delivered to listenerImpl.
     */
    fun getConnectedDevices() {
        val requestData = userSession.requestData
        loginAPIService.connectedDevices(
            requestData,
            listenerImpl
        )
    }

    fun getDeviceId(context: Context): String {
        // Passes an empty second argument to LoginUtils.getDeviceId.
        return LoginUtils.getDeviceId(context, "")
    }

    fun isFingerprintEnrolled(): Boolean {
        return biometricWorker.isFingerprintEnrolled
    }

    fun isJwtTokenEmpty(): Boolean {
        return userSession.token.isEmpty()
    }

    /**
     * Only PAID and LITE count as subscribers; every other UserType returns false.
     */
    fun isSubscriber(): Boolean {
        when (userType) {
            UserType.PAID, UserType.LITE -> {
                return true
            }
            else -> {
                return false
            }
        }
    }

    /**
     * Derived only from the session's logout flag, not from whether a token is stored.
     */
    fun isUserLoggedIn(): Boolean = !userSession.isUserLogout

    /** The signed login (JWT) that the reader club opens with is held for a signed-in user. */
    fun hasZBReaderClubSignatureInfo(): Boolean = isUserLoggedIn() && !isJwtTokenEmpty()
    
    /**
     * enableQuotaExceededScreen is the remote-config switch that the onboarding login passes; this
     * login flow has no other quota-exceeded entry to switch, so it does not change the launch.
     */
    fun handleLoginClick(
        componentActivity: ComponentActivity,
        callback: (LoginRedirectUrlResponse) -> Unit,
        showSignup: Boolean? = false,
        mailingData: MailingData? = MailingData(),
        @Suppress("UNUSED_PARAMETER") enableQuotaExceededScreen: Boolean = false
    ) = LoginRedirectUrlActivity.launch(
        componentActivity = componentActivity,
        oAuthLoginRequest = oAuthLoginRequest,
        showSignUp = showSignup,
        mailingData = mailingData,
        callback = callback
    )

    /**
     * Shared path after a rejected or invalid token: the session is cleared, biometric opt-in is
     * reset so biometrics need a fresh consent, and a logout toast is flagged for display.
     */
    fun handleLogoutCases() {
        LoginModuleUtils.handleLogoutCases(userSession)
        biometricWorker.permissions = BiometricWorker.STATUS.USER_NOT_ALLOWED
        logoutToastUseCase.setLogoutToast(show = true)
    }

    fun importLoginPerformed(): Boolean {
        // Returns false until init has created the use case.
        return importLoginUsecase?.autoLoginPerformed ?: false
    }

    fun init(loginRequestData: ApiRequestData, oldLoginInfoProvider: OldLoginInfoProvider) {
        // Created before onAppStart so the state handling app start can already reach
        // importLoginUsecase.
        importLoginUsecase = ImportLoginUseCase(loginRequestData, oldLoginInfoProvider, this)
        currState.onAppStart(loginRequestData, oldLoginInfoProvider)
    }

    fun login(apiRequestData: ApiRequestData) {
        currState.onLogin(apiRequestData)
    }

    fun loginFailed(message: String) {
        // Wraps the message in a Throwable so both overloads reach the same state handler.
        currState.onLoginFailed(Throwable(message))
    }

    fun loginFailed(ex: Throwable) {
        currState.onLoginFailed(ex)
    }

    fun loginSucceeded() {
        currState.onLoginSucceeded()
    }

    /**
     * The result is reported through listenerImpl rather than a dedicated callback.
     */
    fun logoutDevice(deviceId: String, deviceName: String) {
        loginAPIService.logoutDevice(
            deviceId,
            deviceName,
            listenerImpl
        )
    }

    fun logoutFailed(errorMessage: Any) {
        currState.onLogoutFailed(errorMessage)
    }

    /**
     * Logs out this device's own session, using the session id from userSession; revokeToken is
     * passed on both in the request and to the local cleanup.
     */
    fun logoutOAuthUser(
        deviceId: String,
        callback: (OAuthLogoutResponse) -> Unit,
        revokeToken: Boolean = false
    ) {
        val requestData = LogoutRequest(deviceId, revokeToken, userSession.sessionId)
        val logoutCallback = object : ProcessLogoutCallback {
            // Turns the error into one message: a LogoutException's message, any other Throwable's
            // message as text (which becomes "null" when absent), or "Unknown: " plus the value.
            override fun onFailure(error: Any) {

                callback(
                    OAuthLogoutResponse.Failure(
                        when (error) {
                            is LogoutException -> error.message
                            is Throwable -> error.message.toString()
                            else -> "Unknown: $error"
                        }
                    )
                )
            }

            override fun onResponse(response: LogoutResponse) {
                // Local session cleanup runs before the caller is notified, so the callback
                // already sees a logged-out session.
                LoginModuleUtils.handleUserLogoutCases(userSession, requestData.revokeToken)
                userSession.removeLoginResponseWithJwtToken(response)
                callback(OAuthLogoutResponse.Success(response))
            }
        }
        loginAPIService.logoutUser(requestData, logoutCallback)
    }


    /**
     * Bridges the callback API into a suspend call that logs out another session by id, always
     * requesting token revocation; unlike logoutOAuthUser, it leaves the local session untouched.
     */
    suspend fun logoutRemoteUser(deviceId: String, sessionId: String): OAuthLogoutResponse {
        return suspendCoroutine { cont ->
            val requestData = LogoutRequest(deviceId, true, sessionId)
            val callback = object : ProcessLogoutCallback {
                // Non-Throwable errors and Throwables without a message both yield "unknown".
                override fun onFailure(error: Any) {

                    cont.resume(
                        OAuthLogoutResponse.Failure(
                            ((error as? Throwable)?.message ?: "unknown").toString()
                        )
                    )
                }

                override fun onResponse(response: LogoutResponse) {
                    cont.resume(OAuthLogoutResponse.Success(response))
                }
            }
            // Each callback method must fire at most once per request, because resuming the
            // continuation twice throws IllegalStateException.
            loginAPIService.logoutUser(requestData, callback)
        }
    }

    /**
     * Can throw CheckDevicesException from the service, as the annotation declares for Java
     * callers.
     */
    @Throws(CheckDevicesException::class)
    suspend fun getOAuthConnectedDevices(): List<OAuthCheckDeviceData> {
        return loginAPIService.getOAuthConnectedDevices()
    }

    fun logoutSucceeded() {
        currState.onLogoutSucceeded()
    }

    fun logoutUser(logoutRequestData: ApiRequestData? = null) {
        currState.onLogout(logoutRequestData)
    }

    fun onResume() {
        accSettingToggleButtonShow = biometricWorker.isHardwareSupported
    }


    /**
     * Synchronized on this instance; lastPromptTime lives in the companion, so the one-second
     * throttle is shared by every LoginManager.
     */
    @Synchronized
    fun promptDialogTokenEmpty() {
        val now = Date().time

        // Throttles to one event per second: a call at 5000 ms posts, a call at 5800 ms is
        // dropped, and a call at 6001 ms posts again and moves lastPromptTime forward.
        if (now - lastPromptTime > 1000) {
            lastPromptTime = now
            dialogTokenEmptySource.postValue(true)
        }
    }

    /**
     * Returns this so registration can be chained with registerFragmentActivity.
     */
    fun registerAnalyticsListener(loginAnalyticsListener: LoginAnalyticsListener): LoginManager {
        this.loginAnalyticsListener = loginAnalyticsListener
        return this
    }

    fun registerFragmentActivity(fragmentActivity: FragmentActivity): LoginManager {
        this.fragmentActivity = fragmentActivity
        return this
    }

    fun saveLoginResponse(loginResponse: LoginResponse) {
        // A missing refresh token is stored as an empty string.
        userSession.saveRefreshToken(loginResponse.data?.mySPHRefreshToken.orEmpty())
        userSession.saveLoginResponseWithJwtToken(loginResponse)
        // Cleared last, so jwtToken starts returning the stored token only after both saves have
        // finished.
        userSession.isUserLogout = false
    }

    fun sendBiometricAuthenticationClickEvent(authenticated: Boolean) {
        // Every analytics forwarder below does nothing while no listener is registered.
        loginAnalyticsListener?.sendBiometricAuthenticationClickEvent(authenticated)
    }

    fun sendBiometricEnabledClickEvent(enabled: Boolean) {
        loginAnalyticsListener?.sendBiometricEnabledClickEvent(did_confirm = enabled)
    }

    fun sendBiometricSettingsEnabledClickEvent(enabled: Boolean) {
        loginAnalyticsListener?.sendBiometricSettingsEnabledClickEvent(is_enabled = enabled)
    }

    fun sendQuotaExceededOnCancelClickEvent(gaLoginData: GALoginData) {
        loginAnalyticsListener?.sendQuotaExceededOnCancelClickEvent(
            ao_visitor_id = gaLoginData.aoVisitorId,
            service_flags = gaLoginData.serviceFlags
        )
    }

    fun sendQuotaExceededOnConfirmationClickEvent(
        gaLoginData: GALoginData,
        didConfirm: Boolean,
        selectedSessionIndex: String
    ) {
        // The selected session index is sent in the analytics field for the device name.
        loginAnalyticsListener?.sendQuotaExceededOnConfirmationClickEvent(
            ao_visitor_id = gaLoginData.aoVisitorId,
            service_flags = gaLoginData.serviceFlags,
            selected_device_name = selectedSessionIndex,
            did_confirm = didConfirm
        )
    }

    fun sendQuotaExceededOnContinueClickEvent(gaLoginData: GALoginData, selectedSessionIndex: String) {
        loginAnalyticsListener?.sendQuotaExceededOnContinueClickEvent(
            ao_visitor_id = gaLoginData.aoVisitorId,
            service_flags = gaLoginData.serviceFlags,
            selected_device_name = selectedSessionIndex
        )
    }

    fun sendQuotaExceededOnCustomerServiceClickEvent(gaLoginData: GALoginData) {
        loginAnalyticsListener?.sendQuotaExceededOnCustomerServiceClickEvent(
            ao_visitor_id = gaLoginData.aoVisitorId,
            service_flags = gaLoginData.serviceFlags
        )
    }

    fun sendQuotaExceededOnLogoutEvent(gaLoginData: GALoginData) {
        loginAnalyticsListener?.sendQuotaExceededOnLogoutEvent(
            ao_visitor_id = gaLoginData.aoVisitorId,
            service_flags = gaLoginData.serviceFlags
        )
    }

    fun sendQuotaExceededScreenAnalytics(gaLoginData: GALoginData) {
        loginAnalyticsListener?.sendQuotaExceededScreenViewEvent(
            ao_visitor_id = gaLoginData.aoVisitorId,
            service_flags = gaLoginData.serviceFlags
        )
    }

    fun setLoginType(name: String) {
        userSession.loginType = name
    }

    fun setVerifyPurchaseCallback(purchaseCallback: VerifyPurchaseCallback) {
        listenerImpl.setVerifyPurchaseCallback(purchaseCallback)
    }

    fun shouldShowFingerPrintOptions(): Boolean {
        // Options appear only with supported hardware, a signed-in user, a non-social login and
        // the builder's provideBiometricOptions flag all true.
        if ((biometricWorker.isHardwareSupported) && (!userSession.isUserLogout) && (!userSession.isSocialLogin) && biometricOptionsProvided) return true
        return false
    }

    /**
     * Each call by a signed-out user bumps the stored counter until it exceeds 3; the call that
     * sees it above 3 marks the prompt shown and returns true once, and every later call returns
     * false. E.g. starting from 0, calls one to four raise it to 4 and call five returns true.
     */
    fun showSignupPrompt(): Boolean {
        if (!isUserLoggedIn()) {
            if (!signupPromptUseCase.signupPromptShown) {
                if (signupPromptUseCase.signupPromptCounts > 3) {
                    signupPromptUseCase.signupPromptShown = true
                    return true
                } else {
                    signupPromptUseCase.signupPromptCounts += 1
                }
            }
        }
        return false
    }

    fun stopLogin() {
        currState.onStopLogin()
    }

    fun unregisterActivity() {
        fragmentActivity = null;
    }

    fun unregisterAnalyticsListener(): LoginManager {
        this.loginAnalyticsListener = null
        return this
    }

    fun updateAccessToken(accessToken: String) {
        currState.updateAccessToken(accessToken)
    }

    fun updateQueryMap(queryMap: HashMap<String, String>) {
        currState.updateQueryMap(queryMap)
    }

    fun userAckBioSelection() {
        currState.onUserAckBioSelection()
    }

    /**
     * Does nothing unless the context is a ComponentActivity; the use case is resolved from Koin
     * with that context as its parameter.
     */
    fun userAllowBiometric(allow: Boolean, context: Context?) {
        (context as? ComponentActivity)?.let {
            get<WebLoginBiometricAllowUseCase> { parametersOf(context) }.execute(allow)
        }
    }

    fun userAllowedFingerPrint(): Boolean {
        return (biometricWorker.permissions == BiometricWorker.STATUS.USER_ALLOWED)
    }

    /**
     * Logs the user out when the server says the token is invalid or when the failure's cause is
     * UnauthorizedException; any other failure is only printed and the session is kept.
     */
    fun validateJwtToken() {
        val tokenValidationCallback = object : TokenValidationCallback {
            override fun onFailure(error: Throwable) {
                if (error.cause is UnauthorizedException) {
                    handleLogoutCases()
                } else {
                    println("Jwt validation: ${error.message}")
                }
            }

            override fun onResponse(isTokenValid: Boolean) {
                if (!isTokenValid) {
                    handleLogoutCases()
                }

            }
        }
        loginAPIService.validateJwtToken(tokenValidationCallback)
    }

    fun verifyPurchase(apiRequestData: ApiRequestData) {
        currState.onStartVerify(apiRequestData)
    }

    /**
     * Gathers values from WebLoginModuleParams, allows them to be overridden through the setters,
     * and wires the manager's network and session pieces in build.
     */
    class Builder(webLoginModuleParams: WebLoginModuleParams) {
        private val context: Context
        private var biometricWorker: BiometricWorker
        private var cryptoKey: String?
        private var loginAPIService: LoginAPIService? = null
        private var publication: String
        private var userSession: UserSession? = null
        private var apiKeyUseCase: GetApiKeyUseCase
        private val appId: String
        private val params = webLoginModuleParams
        private val provideBiometricOptions : Boolean

        init {
            context = webLoginModuleParams.context
            apiKeyUseCase = webLoginModuleParams.getApiKeyUseCase
            cryptoKey = webLoginModuleParams.cryptoKey
            publication = webLoginModuleParams.publication
            appId = webLoginModuleParams.appId

            provideBiometricOptions = webLoginModuleParams.provideBiometricOptions

            // Default worker, replaceable through setBiometricWorker
            biometricWorker = BiometricPromptWorkerImpl(
                BiometricImpl(
                    FingerprintManagerCompat.from(context),
                    BiometricViewFactory()
                ),
                BiometricManager.from(context),
                BiometricViewFactory()
            )
        }

        // Falls back to a fresh OAuthUserSession on each call when none was set
        private fun resolveUserSession(): UserSession {
            return userSession ?: OAuthUserSession(cryptoKey.orEmpty(), context)
        }

        fun build(): LoginManager {

            val dialogTokenEmptyEventTmp: SingleLiveEvent<Boolean> = SingleLiveEvent()

            // Client without the JWT interceptor, for calls that go out without a token.
            val noAuthNetworkLoginInterface = Hermes.Builder()
                .setGetApiKeyUseCase(apiKeyUseCase)
                .setBaseUrlForPub(publication)
                .build(NetworkLoginInterface::class.java)

            // The JWT helper receives the same event source that build later assigns to the
            // manager, so its token-empty signals reach dialogTokenEmptyEvent.
            val oldOAuthJwtHelperLogin = OAuthJwtHelperLogin(
                resolveUserSession(),
                apiKeyUseCase,
                context,
                biometricWorker,
                params.oAuthLoginRequest,
                dialogTokenEmptyEventTmp,
            )

            // Every call made through jwtNetworkLoginInterface goes through this interceptor,
            // which is backed by the helper above.
            val interceptorTmp = RequireJwtInterceptor(oldOAuthJwtHelperLogin)
            val jwtNetworkLoginInterface =
                Hermes.Builder().setGetApiKeyUseCase(apiKeyUseCase)
                    .setBaseUrlForPub(publication)
                    .addInterceptor(interceptorTmp).build(
                        NetworkLoginInterface::class.java
                    )

            // A service given to setLoginAPIService replaces the default adapter, and then neither
            // network client built above is used by it.
            val apiService = loginAPIService ?: LoginAPIAdapter(
                noAuthNetworkLoginInterface,
                jwtNetworkLoginInterface,
                biometricWorker,
            )

            // The token provider is set on the service whether it came from the setter or from the
            // default adapter.
            apiService.setJwtTokenProvider(resolveUserSession())

            val loginManager = LoginManager(
                resolveUserSession(),
                biometricWorker,
                apiService,
                publication,
                params.oAuthLoginRequest,
                apiKeyUseCase,
                appId,
                provideBiometricOptions
            )
            // Must follow construction, replacing the manager's own default event source with the
            // one shared with the helper.
            loginManager.dialogTokenEmptySource = dialogTokenEmptyEventTmp
            return loginManager
        }

        fun setBiometricWorker(biometricWorker: BiometricWorker): Builder {
            this.biometricWorker = biometricWorker
            return this
        }

        fun setCryptoKey(key: String): Builder {
            this.cryptoKey = key
            return this
        }

        fun setGetApiKeyUseCase(getApiKeyUseCase: GetApiKeyUseCase): Builder {
            this.apiKeyUseCase = getApiKeyUseCase
            return this
        }

        fun setLoginAPIService(loginAPIService: LoginAPIService): Builder {
            this.loginAPIService = loginAPIService
            return this
        }

        fun setNetworkConfig(networkConfig: NetworkConfig): Builder {
            return this
        }

        fun setPubName(pubName: String): Builder {
            publication = pubName
            return this
        }

        fun setUserSession(userSession: UserSession): Builder {
            this.userSession = userSession
            return this
        }
    }

    /**
     * lastPromptTime is process-wide mutable state, written only inside the synchronized
     * promptDialogTokenEmpty.
     */
    companion object {
        const val LOGIN = "LOGIN"
        const val IN_APP_PURCHASE = "IAP"
        var lastPromptTime = 0L
    }
}
