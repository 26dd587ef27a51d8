/*
 * Keeps the JWT credential for one SDK instance and tracks how often the server rejected it. A
 * token set through processAuthenticationData or processJwtToken is stored as active.
 * onAuthenticationFailure marks it inactive when the rejected request carried the same token and
 * identifier, and counts that failure. notifyOnFailure converts a server error response into an
 * AuthenticationError and posts it to the registered listener on the main thread. The count
 * returns to zero on a user change, or when the app goes to background once initialiseListeners
 * has registered the handler.
 */
package com.moengage.core.internal.authorization

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import com.moengage.core.internal.cache.CachedInstanceProvider
import com.moengage.core.internal.debugger.validate
import com.moengage.core.internal.lifecycle.LifecycleManager
import com.moengage.core.internal.listeners.AppBackgroundListenerInternal
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.SdkStatus
import com.moengage.core.internal.model.network.authentication.AuthenticationErrorResponse
import com.moengage.core.internal.rest.NetworkAuthenticationData
import com.moengage.core.internal.rest.interceptor.InterceptorRequestHandler
import com.moengage.core.internal.utils.CoreUtils
import com.moengage.core.model.authentication.AuthenticationData
import com.moengage.core.model.authentication.AuthenticationError
import com.moengage.core.model.authentication.OnAuthenticationError
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

internal class AuthenticationHandler(private val sdkInstance: SdkInstance) :
    AppBackgroundListenerInternal, InterceptorRequestHandler {
    private val tag = "Core_AuthenticationHandler"

    /**
     * threadsafe
     */
    private val failureCount = AtomicInteger(0)

    // Stores the JWT token and userIdentifier. When the method used for authentication is
    // not JWT, this value would be null.
    private val tokenData: AtomicReference<JwtTokenData?> = AtomicReference(null)

    // Stores the error listener. This is set by the user.
    @VisibleForTesting
    internal var errorListener: OnAuthenticationError? = null

    internal fun initialiseListeners() {
        // With JWT off in the init config this method registers nothing, so the handler gets no
        // background callbacks from it. The failure count then resets only through onUserChange or
        // resetFailureCount.
        if (sdkInstance.initConfig.networkRequestConfig.networkAuthorizationConfig.isJwtEnabled.not()) {
            sdkInstance.logger.log(
                2,
                message = {
                    "$tag initialiseListeners(): Authorization is not enabled"
                }
            )
            return
        }
        LifecycleManager.addBackgroundListener(this)
    }

    /**
     * return the number of times the token was invalidated in this session.
     */
    internal val failureCountInSession: Int
        get() = failureCount.get()

    internal fun isTokenActive(): Boolean {
        // False both when no token is stored and when the stored one was invalidated by a matching
        // failure. A fresh processJwtToken call makes it true again.
        return tokenData.get()?.isActive == true
    }

    internal fun notifyOnFailure(response: AuthenticationErrorResponse) {
        try {
            // The conversion runs even when no listener is registered. Any exception from it or
            // from posting is caught and logged, so this method never throws.
            val authenticationError = getAuthenticationErrorFromResponse(response, sdkInstance)
            errorListener?.let {
                sdkInstance.logger.log(
                    message = {
                        "$tag notifyOnFailure(): Notifying error listener $it"
                    }
                )
                // The listener is captured by the let block, so a listener swapped out afterwards
                // still receives this error.
                CoreUtils.postOnMainThread {
                    it.onError(authenticationError = authenticationError)
                }
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(
                1,
                message = {
                    "$tag notifyOnFailure() : "
                },
                throwable = e
            )
        }
    }

    internal fun onSdkStateChanged(sdkStatus: SdkStatus) {
        // A disabled SDK and disabled JWT both stop here. The background listener is registered
        // only when both checks pass.
        if (sdkStatus.isEnabled.not() ||
            sdkInstance.initConfig.networkRequestConfig.networkAuthorizationConfig.isJwtEnabled.not()
        ) {
            sdkInstance.logger.log(
                2,
                message = {
                    "$tag onSdkStateChanged(): checks failed, cannot process further"
                }
            )
            return
        }
        sdkInstance.logger.log(
            4,
            message = {
                "$tag onSdkStateChanged(): Will validate device if needed"
            }
        )
        // initialiseListeners repeats the JWT check, which has already passed here, then registers
        // this handler for background events.
        initialiseListeners()
    }

    /**
     * Clears the cached token and the failure count when the user changes.
     */
    @WorkerThread
    internal fun onUserChange() {
        try {
            // With JWT off, the stored token and the failure count are left untouched.
            if (sdkInstance.initConfig.networkRequestConfig.networkAuthorizationConfig.isJwtEnabled.not()) {
                sdkInstance.logger.log(
                    message = {
                        "$tag onUserChange(): Authorization is not enabled"
                    }
                )
                return
            }
            sdkInstance.logger.log(
                message = {
                    "$tag onUserChange(): Removing the cached token"
                }
            )
            // Clearing the token makes isTokenActive false and getTokenData null until
            // processJwtToken stores a token for the new user.
            tokenData.set(null)
            resetFailureCount()
        } catch (t: Throwable) {
            sdkInstance.logger.log(
                1,
                message = {
                    "$tag onUserChange(): "
                },
                throwable = t
            )
        }
    }

    /**
     * Resets the failure count when the app goes to background.
     */
    override fun onAppBackground(context: Context) {
        try {
            // The count covers one foreground stretch. For example, three invalidations followed
            // by going to background leave failureCountInSession at 0 when the app returns.
            resetFailureCount()
        } catch (t: Throwable) {
            sdkInstance.logger.log(
                1,
                message = {
                    "$tag onAppBackground() : "
                },
                throwable = t
            )
        }
    }

    internal fun onAuthenticationFailure(data: NetworkAuthenticationData) {
        sdkInstance.logger.log(
            message = {
                "$tag onAuthenticationFailure() : data: $data"
            }
        )
        // Because this when is used as an expression, it compiles only if the Jwt branch covers
        // every NetworkAuthenticationData subtype. Its result says whether the stored token was
        // marked inactive.
        val hasInvalidated = when (data) {
            is NetworkAuthenticationData.Jwt -> {
                invalidateIfMatching(data)
            }
        }
        sdkInstance.logger.log(
            message = {
                "$tag onAuthenticationFailure() : hasInvalidated: $hasInvalidated"
            }
        )
        // Failures for a token other than the stored one are not counted. Matching ignores
        // isActive, so two rejections of the same stored token and identifier both count: the
        // first sets the count to 1 and the second to 2.
        if (hasInvalidated) {
            failureCount.incrementAndGet()
        }
    }

    private fun invalidateIfMatching(data: NetworkAuthenticationData.Jwt): Boolean {
        sdkInstance.logger.log(
            message = {
                "$tag invalidateToken() : $data"
            }
        )
        val currentTokenData = tokenData.get()
        sdkInstance.logger.log(
            message = {
                "$tag invalidateToken() : Current Token: userIdentifier=${currentTokenData?.userIdentifier}, isActive=${currentTokenData?.isActive}"
            }
        )

        // Both the token and the identifier must equal the stored pair. A request for an earlier
        // user or an older token leaves the stored data as it is.
        return if (currentTokenData?.token == data.token &&
            currentTokenData?.userIdentifier == data.identifier
        ) {
            sdkInstance.logger.log(
                message = {
                    "$tag invalidateToken(): Invalidating token"
                }
            )
            // The stored data is copied with isActive false rather than cleared, so getTokenData
            // still returns the token and identifier after invalidation.
            tokenData.compareAndSet(
                currentTokenData,
                currentTokenData?.copy(isActive = false)
            )
        } else {
            sdkInstance.logger.log(
                message = {
                    "$tag invalidateToken(): Token/UserIdentifier mismatch, not invalidating the token"
                }
            )
            // token does not match, do not invalidate
            false
        }
    }

    internal fun processAuthenticationData(data: AuthenticationData) {
        when (data) {
            is AuthenticationData.Jwt -> {
                // Forwards to processJwtToken, which applies the JWT-enabled and non-blank checks.
                processJwtToken(token = data.token, userIdentifier = data.userIdentifier)
            }
        }
    }

    internal fun processJwtToken(token: String, userIdentifier: String) {
        if (sdkInstance.initConfig.networkRequestConfig.networkAuthorizationConfig.isJwtEnabled.not()) {
            sdkInstance.logger.log(
                2,
                message = {
                    "$tag processJwtToken(): Authorization is not enabled"
                }
            )
            // With JWT disabled the token is dropped. The exception is built and passed to
            // validate, not thrown here.
            IllegalStateException("Authorization is not enabled").validate()
            return
        }

        // A blank value such as "  " rejects the call and leaves any previously stored token in
        // place, whether active or not.
        if (token.isBlank() || userIdentifier.isBlank()) {
            sdkInstance.logger.log(
                2,
                message = {
                    "$tag processJwtToken(): Invalid token or user identifier"
                }
            )
            return
        }

        sdkInstance.logger.log(
            message = {
                "$tag processJwtToken() : userIdentifier: $userIdentifier"
            }
        )
        // Replaces any earlier token outright and marks it active. The failure count is not reset
        // here.
        tokenData.set(
            JwtTokenData(token = token, userIdentifier = userIdentifier, isActive = true)
        )

        sdkInstance.logger.log(
            message = {
                "$tag processJwtToken(): Token processed"
            }
        )
    }

    internal fun registerAuthenticationErrorListener(listener: OnAuthenticationError?) {
        // Passing null removes the listener, after which notifyOnFailure delivers nothing.
        errorListener = listener
    }

    internal fun resetFailureCount() {
        failureCount.set(0)
    }

    internal fun getTokenData(): JwtTokenData? {
        return tokenData.get()
    }

    /**
     * Factory
     */
    companion object {
        private val instanceCache = CachedInstanceProvider<AuthenticationHandler>()

        internal fun getInstance(sdkInstance: SdkInstance): AuthenticationHandler {
            // There is one handler per instance id. Repeated calls with the same id return the
            // same object, so the token, count and listener are shared by every caller for that
            // instance.
            return instanceCache.getOrPut(sdkInstance.instanceMeta.instanceId) {
                createInstance(sdkInstance)
            }
        }

        private fun createInstance(
            instance: SdkInstance
        ): AuthenticationHandler {
            return AuthenticationHandler(instance)
        }

        internal fun removeInstance(instanceId: String) {
            // After removal, the next getInstance for this id builds a new handler with no token,
            // zero failures and no listener.
            instanceCache.removeInstance(instanceId)
        }

        @VisibleForTesting
        internal fun clearCache() {
            // Drops the handlers for every instance id.
            instanceCache.clear()
        }
    }
}
