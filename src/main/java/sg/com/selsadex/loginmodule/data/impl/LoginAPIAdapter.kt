/*
 * Implements LoginAPIService on top of two NetworkLoginInterface instances:
 * networkLoginInterfaceJwt for most calls, and networkLoginInterface for purchase verification and
 * extend-with-purge. Callback-style methods subscribe on the io scheduler, deliver results on the
 * main thread and store each subscription in one shared CompositeDisposable, which cancel()
 * empties. The token check and the suspend methods instead block their calling thread with
 * blockingGet. Logout and device-check failures are normalised so listeners receive either the
 * domain exception or a Throwable with a readable message.
 */
package sg.com.selsadex.loginmodule.data.impl

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.loginmodule.R
import sg.com.selsadex.loginmodule.callbacks.LoginListener
import sg.com.selsadex.loginmodule.data.iap.ProcessIapVerificationCallback
import sg.com.selsadex.loginmodule.data.login.LoginAPIService
import sg.com.selsadex.loginmodule.data.login.ProcessLogoutCallback
import sg.com.selsadex.loginmodule.data.login.TokenValidationCallback
import sg.com.selsadex.loginmodule.exceptions.CheckDevicesException
import sg.com.selsadex.loginmodule.external.data.BiometricWorker
import sg.com.selsadex.loginmodule.external.data.login.ApiRequestData
import sg.com.selsadex.loginmodule.utils.ResourceHelper
import sg.com.selsadex.loginmodule.utils.addTo
import sg.com.selsadex.network.login.NetworkLoginInterface
import sg.com.selsadex.network.model.login.DeviceLogoutRequest
import sg.com.selsadex.network.model.login.ExtendWithPurgeRequest
import sg.com.selsadex.network.model.login.LoginResponse
import sg.com.selsadex.network.model.login.LogoutRequest
import sg.com.selsadex.network.model.login.OAuthCheckDeviceData
import sg.com.selsadex.network.model.login.OAuthExtendSessionRequest

/**
 * Connects LoginAPI to the app's NetworkLoginInterface
 */
class LoginAPIAdapter(
    private val networkLoginInterface: NetworkLoginInterface,
    private val networkLoginInterfaceJwt: NetworkLoginInterface,
    private val biometricWorker: BiometricWorker
) : LoginAPIService,
    KoinComponent {

    /**
     * Holds every pending subscription made by the callback-style methods; clearing it disposes
     * them so their callbacks never run.
     */
    private val disposables = CompositeDisposable()

    /**
     * The lazy Koin delegate is first read by the initializer below, so Koin must be started with
     * a ResourceHelper definition before this class is constructed.
     */
    private val resourceHelper: ResourceHelper by inject()

    /**
     * Read once at construction and used as the fallback message when a device-check failure has
     * no usable network error message.
     */
    var friendlyConnectedDevicesError = resourceHelper.getString(R.string.error_connected_devices)
    /**
     * Fallback message for logout failures, exposed as a plain Java field.
     */
    @JvmField var friendlyLogoutError = resourceHelper.getString(R.string.error_logout)

    private lateinit var mJwtProvider: LoginAPIService.JwtProvider

    override fun setJwtTokenProvider(provider: LoginAPIService.JwtProvider) {
        mJwtProvider = provider
    }

    override fun verifyPurchase(
        apiRequestData: ApiRequestData,
        processIapVerificationCallback: ProcessIapVerificationCallback
    ) {
        // extract data for verification call
        val request = apiRequestData.generateVerifyRequest()

        // call the endpoint
        val disposable = networkLoginInterface.postVerifyPurchase(request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response ->
                    processIapVerificationCallback.verifyPurchaseSuccess(response)
                },
                {
                    processIapVerificationCallback.verifyPurchaseError(it)
                }
            )

        disposable.addTo(disposables)
    }

    /**
     * Blocks the calling thread until the response arrives, then calls back on that same thread. A
     * 401 with validJwt false fails with an UnauthorizedException as the cause; a 401 with
     * validJwt true, or any other non-200 code, fails with a plain Throwable cause.
     */
    override fun validateJwtToken(tokenValidationCallback: TokenValidationCallback) {
        try {
            val response = networkLoginInterfaceJwt.getUserJwtTokenValidity().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).blockingGet()
            if ((response.code == 200)) {
                tokenValidationCallback.onResponse(response.validJwt)
            } else if (response.code == 401 && !response.validJwt) {
                tokenValidationCallback.onFailure(Throwable(
                    response.message, UnauthorizedException("HTTP " + response.code + ". " + response.message)))
            } else {
                tokenValidationCallback.onFailure(Throwable(
                    response.message, Throwable("HTTP " + response.code + ". " + response.message)))
            }
        } catch (exception: Exception) {
            // Errors from the request itself, such as network failures, are passed on unchanged.
            tokenValidationCallback.onFailure(exception)
        }
    }

    override fun logoutUser(
        logoutRequestData: ApiRequestData,
        logoutCallback: ProcessLogoutCallback
    ) {
        // A missing or null deviceid becomes an empty string; a value that is not a String makes
        // the cast throw before any request is sent.
        val deviceId = logoutRequestData.loginCredentials["deviceid"] as String? ?: ""

        val logoutRequest = LogoutRequest(deviceId)
        val disposable = networkLoginInterfaceJwt.postUserSignout(logoutRequest)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                logoutCallback.onResponse(it)
            }, {
                logoutCallback.onFailure(it.interceptLogoutError())
            })
        disposable.addTo(disposables)
    }

    override fun logoutUser(logoutRequestData: LogoutRequest, logoutCallback: ProcessLogoutCallback) {

        val disposable = networkLoginInterfaceJwt.postOAuthLogout(logoutRequestData)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                logoutCallback.onResponse(it)
            }, {
                logoutCallback.onFailure(it.interceptLogoutError())
            })
        disposable.addTo(disposables)
    }

    /**
     * Uses the cause's message only when the cause is a NetworkErrorException with a non-empty
     * errorCode. For example, errorCode "E1" with message "Session ended" yields "Session ended",
     * while an IOException cause yields friendlyLogoutError.
     */
    private fun mapThrowableToFriendlyError(throwable: Throwable): String =
        if ((throwable.cause as? NetworkErrorException)?.errorCode.isNullOrEmpty()) {
            friendlyLogoutError
        } else {
            throwable.cause?.message ?: friendlyLogoutError
        }

    /** Checking if throwable is logout exception.
     */
    private fun Throwable.interceptLogoutError(): Throwable =
        if (this is LogoutException) {
            this
        } else {
            this.cause?.let {
                if (it is LogoutException) {
                    it
                } else {
                    Throwable(mapThrowableToFriendlyError(this))
                }
            } ?: Throwable(mapThrowableToFriendlyError(this))
        }

    override fun connectedDevices(apiRequestData: ApiRequestData, loginListener: LoginListener) {

        val disposable = networkLoginInterfaceJwt.getCheckDevices()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // A null device list is passed on as an empty list.
                loginListener.checkDeviceSuccess(it.data.orEmpty())
            }, {
                loginListener.checkDeviceFailure(it.interceptError())
            })
        disposable.addTo(disposables)
    }

    /**
     * Mirrors interceptLogoutError, but keeps CheckDevicesException and falls back to the
     * connected-devices message.
     */
    private fun Throwable.interceptError(): Throwable = if (this is CheckDevicesException) {
        this
    } else {
        this.cause?.let {
            if (it is CheckDevicesException) {
                it
            } else {
                Throwable(mapCheckDevicesToFriendlyError(this))
            }
        } ?: Throwable(mapCheckDevicesToFriendlyError(this))
    }

    private fun mapCheckDevicesToFriendlyError(throwable: Throwable): String =
        if ((throwable.cause as? NetworkErrorException)?.errorCode.isNullOrEmpty()) {
            friendlyConnectedDevicesError
        } else {
            throwable.cause?.message ?: friendlyConnectedDevicesError
        }

    override fun logoutDevice(id: String, name: String, loginListener: LoginListener) {
        val logoutRequest = DeviceLogoutRequest(id)
        // The message is built up front and handed on, with the cause, when the logout fails.
        val errorMessage = "Unable to logout device: ${name}, please try again later."

        val disposable = networkLoginInterfaceJwt.postDeviceSignout(logoutRequest)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                loginListener.onDeviceLogoutSuccess(it)
            }, {
                loginListener.onDeviceLogoutError(Throwable(errorMessage, it))
            })
        disposable.addTo(disposables)

    }

    /**
     * Clears rather than disposes the container, so the adapter can still start new requests
     * afterwards.
     */
    override fun cancel() {
        disposables.clear()
    }

    /**
     * Although it is a suspend function, blockingGet holds the coroutine's thread until the
     * response arrives.
     */
    @Throws(CheckDevicesException::class)
    override suspend fun getOAuthConnectedDevices(): List<OAuthCheckDeviceData> {
        return try {
            val response = networkLoginInterfaceJwt.getOAuthCheckDevices().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).blockingGet()
            if (response.code == 200) {
                return (response.data ?: emptyList())
            } else {
                // This is thrown inside the try, so the catch below may wrap it again; either way
                // the result keeps the friendly message and the HTTP status Throwable as its
                // cause.
                throw CheckDevicesException(friendlyConnectedDevicesError, Throwable("HTTP " + response.code + ". " + response.message))
            }
        } catch (exception: Exception) {
            // The new exception keeps the original message, or "Unknown error", and takes the
            // original's cause rather than the original itself.
            throw CheckDevicesException(exception.message ?: "Unknown error", exception.cause)
        }
    }

    override suspend fun extendSession(oAuthExtendSessionRequest: OAuthExtendSessionRequest): LoginResponse {
        // Blocks the coroutine's thread; errors from blockingGet are thrown straight to the
        // caller.
        return networkLoginInterfaceJwt.postOAuthExtendSession(oAuthExtendSessionRequest).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).blockingGet()
    }


    override suspend fun extendWithPurge(header: String, extendWithPurgeRequest: ExtendWithPurgeRequest): LoginResponse {
        // Uses the non-JWT interface with the caller-supplied header, and blocks and propagates
        // errors the same way as extendSession.
        return networkLoginInterface.postExtendWithPurge(header, extendWithPurgeRequest).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).blockingGet()
    }
}
