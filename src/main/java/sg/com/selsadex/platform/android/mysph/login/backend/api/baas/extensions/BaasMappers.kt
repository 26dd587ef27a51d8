/*
 * Converts the login handler's backend-neutral requests into their BAAS form and the BAAS replies back into the
 * neutral response types, with the reply's ResponseStatus.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.api.baas.extensions

import sg.com.selsadex.platform.android.mysph.login.backend.api.ResponseStatus
import sg.com.selsadex.platform.android.mysph.login.backend.api.baas.BaasCheckDeviceResponse
import sg.com.selsadex.platform.android.mysph.login.backend.api.baas.BaasExtendSessionRequest
import sg.com.selsadex.platform.android.mysph.login.backend.api.baas.BaasExtendWithPurgeRequest
import sg.com.selsadex.platform.android.mysph.login.backend.api.baas.BaasIapOrder
import sg.com.selsadex.platform.android.mysph.login.backend.api.baas.BaasLoginData
import sg.com.selsadex.platform.android.mysph.login.backend.api.baas.BaasLoginRequest
import sg.com.selsadex.platform.android.mysph.login.backend.api.baas.BaasLoginResponse
import sg.com.selsadex.platform.android.mysph.login.backend.api.baas.BaasLogoutRequest
import sg.com.selsadex.platform.android.mysph.login.backend.api.baas.BaasLogoutResponse
import sg.com.selsadex.platform.android.mysph.login.backend.api.baas.BaasSession
import sg.com.selsadex.platform.android.mysph.login.backend.api.baas.BaasValidateTokenResponse
import sg.com.selsadex.platform.android.mysph.login.backend.api.responseStatus
import sg.com.selsadex.platform.android.mysph.login.backend.data.CheckDeviceResponse
import sg.com.selsadex.platform.android.mysph.login.backend.data.ConnectedSession
import sg.com.selsadex.platform.android.mysph.login.backend.data.ExtendWithPurgeRequest
import sg.com.selsadex.platform.android.mysph.login.backend.data.IapOrder
import sg.com.selsadex.platform.android.mysph.login.backend.data.LoggedInDevice
import sg.com.selsadex.platform.android.mysph.login.backend.data.LoginData
import sg.com.selsadex.platform.android.mysph.login.backend.data.LoginResponse
import sg.com.selsadex.platform.android.mysph.login.backend.data.LogoutRequest
import sg.com.selsadex.platform.android.mysph.login.backend.data.LogoutResponse
import sg.com.selsadex.platform.android.mysph.login.backend.data.OAuthExtendSessionRequest
import sg.com.selsadex.platform.android.mysph.login.backend.data.OAuthLoginRequest
import sg.com.selsadex.platform.android.mysph.login.backend.data.Services
import sg.com.selsadex.platform.android.mysph.login.backend.data.ValidateTokenResponse

/**
 * Copies the order's provider and correlation id one to one. The login and extend-with-purge
 * conversions below both use it.
 */
fun IapOrder.toBaasIapOrder() = BaasIapOrder(provider = provider, correlationId = correlationId)

/**
 * Passes every login field through unchanged. A null in-app order stays null rather than becoming
 * an empty order.
 */
fun OAuthLoginRequest.toBaasLoginRequest() = BaasLoginRequest(
    appName = appName,
    appVersion = appVersion,
    authCode = authCode,
    deviceCode = deviceCode,
    deviceId = deviceId,
    deviceName = deviceName,
    osName = osName,
    osVersion = osVersion,
    serviceCode = serviceCode,
    redirectUri = redirectUri,
    iapOrder = iapOrder?.toBaasIapOrder(),
)

/**
 * Passes the session-extension fields through, including checkSwg and the Google auth code. This
 * conversion copies no in-app order into the BAAS request.
 */
fun OAuthExtendSessionRequest.toBaasExtendSessionRequest() = BaasExtendSessionRequest(
    appName = appName,
    appVersion = appVersion,
    checkSwg = checkSwg,
    deviceCode = deviceCode,
    deviceId = deviceId,
    deviceName = deviceName,
    googleAuthCode = googleAuthCode,
    refreshToken = refreshToken,
    osName = osName,
    osVersion = osVersion,
    serviceCode = serviceCode,
)

/**
 * Copies the purge request and rebuilds each session as a BaasSession with the same device and
 * session ids. Two sessions in yield two out, in the same order, and an empty list stays empty. A
 * null order stays null.
 */
fun ExtendWithPurgeRequest.toBaasExtendWithPurgeRequest() = BaasExtendWithPurgeRequest(
    appName = appName,
    appVersion = appVersion,
    deviceCode = deviceCode,
    deviceName = deviceName,
    osName = osName,
    osVersion = osVersion,
    refreshToken = refreshToken,
    sessions = sessions.map { BaasSession(deviceId = it.deviceId, sessionId = it.sessionId) },
    iapOrder = iapOrder?.toBaasIapOrder(),
)

/**
 * Copies the logout's device id, revoke flag and session id unchanged.
 */
fun LogoutRequest.toBaasLogoutRequest() =
    BaasLogoutRequest(deviceId = deviceId, revokeToken = revokeToken, sessionId = sessionId)

/**
 * Builds LoginData from a BAAS login payload, copying each field as it is and putting the provider
 * type into providerTypeString. The services and connected sessions are mapped with a plain map
 * call, so on this type they are non-null lists.
 */
fun BaasLoginData.toLoginData() = LoginData(
    token = token,
    aoVisitorId = aoVisitorId,
    userType = userType,
    pushSegments = pushSegments,
    mySphId = mySphId,
    emailAddress = emailAddress,
    contactKey = contactKey,
    services = services.map {
        // Each service entry is rebuilt by position: status, result code, message, visitor id,
        // service code.
        Services(it.status, it.resultCode, it.message, it.aoVisitorId, it.serviceCode)
    },
    serviceflags = serviceflags,
    visitorCategory = visitorCategory,
    mySPHRefreshToken = mySPHRefreshToken,
    username = username,
    providerTypeString = providerType,
    sessionId = sessionId,
    showConsent = showConsent,
    subscriberType = subscriberType,
    connectedSessions = connectedSessions.map {
        // Each connected session keeps its connected-on time, device id, device name and session
        // id, in that argument order.
        ConnectedSession(it.connectedOn, it.deviceId, it.deviceName, it.sessionId)
    },
)

/**
 * A null data block stays null and a missing result code becomes an empty string. The status comes
 * from the responseStatus extension on this reply.
 */
fun BaasLoginResponse.toLoginResponse() = LoginResponse(
    code = code,
    data = data?.toLoginData(),
    message = message,
    resultCode = resultCode.orEmpty(),
    status = responseStatus,
)

/**
 * Each listed device becomes a LoggedInDevice, and a null device list stays null. A missing
 * message becomes an empty string, while the code is passed as it is.
 */
fun BaasCheckDeviceResponse.toCheckDeviceResponse() = CheckDeviceResponse(
    code = code,
    data = data?.map { LoggedInDevice(it.connectedOn, it.deviceId, it.deviceName, it.sessionId) },
    message = message.orEmpty(),
    status = responseStatus,
)

/**
 * Keeps only the code and message. The reply's data block is not carried over.
 */
fun BaasLogoutResponse.toLogoutResponse() = LogoutResponse(code = code, message = message)

/**
 * A missing code becomes 0 and a missing message an empty string. For example, a reply holding
 * only validJwt true maps to code 0, an empty message and a valid token.
 */
fun BaasValidateTokenResponse.toValidateTokenResponse() =
    ValidateTokenResponse(code = code ?: 0, message = message.orEmpty(), validJwt = validJwt)
