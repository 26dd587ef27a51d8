/*
 * Converts the login handler's backend-neutral requests into their IDPF form (IDPF takes the in-app order as its
 * correlation ids) and the IDPF replies back into the neutral response types, with the reply's ResponseStatus.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.api.idpf.extensions

import sg.com.selsadex.platform.android.mysph.login.backend.api.idpf.IdpfCheckDeviceResponse
import sg.com.selsadex.platform.android.mysph.login.backend.api.idpf.IdpfExtendSessionRequest
import sg.com.selsadex.platform.android.mysph.login.backend.api.idpf.IdpfExtendWithPurgeRequest
import sg.com.selsadex.platform.android.mysph.login.backend.api.idpf.IdpfIapOrder
import sg.com.selsadex.platform.android.mysph.login.backend.api.idpf.IdpfLoginData
import sg.com.selsadex.platform.android.mysph.login.backend.api.idpf.IdpfLoginRequest
import sg.com.selsadex.platform.android.mysph.login.backend.api.idpf.IdpfLoginResponse
import sg.com.selsadex.platform.android.mysph.login.backend.api.idpf.IdpfLogoutRequest
import sg.com.selsadex.platform.android.mysph.login.backend.api.idpf.IdpfLogoutResponse
import sg.com.selsadex.platform.android.mysph.login.backend.api.idpf.IdpfSession
import sg.com.selsadex.platform.android.mysph.login.backend.api.idpf.IdpfValidateTokenResponse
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
 * Copies provider and correlation id. The request conversions below keep only the correlation id
 * from the result.
 */
fun IapOrder.toIdpfIapOrder() = IdpfIapOrder(provider = provider, correlationId = correlationId)

/**
 * Copies the login fields and flattens iapOrder to the order's correlation id. For example, an
 * order with correlation id abc sends abc, while a null order sends an empty string.
 */
internal fun OAuthLoginRequest.toIdpfLoginRequest() = IdpfLoginRequest(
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
    iapOrder = iapOrder?.toIdpfIapOrder()?.correlationId.orEmpty(),
)

/**
 * Flattens the order the same way, sending its correlation id or an empty string when there is no
 * order. No checkSwg or Google auth code is copied into this request.
 */
internal fun OAuthExtendSessionRequest.toIdpfExtendSessionRequest() = IdpfExtendSessionRequest(
    appName = appName,
    appVersion = appVersion,
    deviceCode = deviceCode,
    deviceId = deviceId,
    deviceName = deviceName,
    iapOrder = iapOrder?.toIdpfIapOrder()?.correlationId.orEmpty(),
    refreshToken = refreshToken,
    osName = osName,
    osVersion = osVersion,
    serviceCode = serviceCode,
)

/**
 * Here the order id is not defaulted, so a null order leaves iapOrder null instead of empty. Each
 * session becomes an IdpfSession with its device and session ids, keeping order and count.
 */
internal fun ExtendWithPurgeRequest.toIdpfExtendWithPurgeRequest() = IdpfExtendWithPurgeRequest(
    appName = appName,
    appVersion = appVersion,
    deviceCode = deviceCode,
    deviceName = deviceName,
    osName = osName,
    osVersion = osVersion,
    refreshToken = refreshToken,
    sessions = sessions.map { IdpfSession(deviceId = it.deviceId, sessionId = it.sessionId) },
    iapOrder = iapOrder?.toIdpfIapOrder()?.correlationId,
)

/**
 * Copies the logout's device id, revoke flag and session id unchanged.
 */
internal fun LogoutRequest.toIdpfLogoutRequest() =
    IdpfLogoutRequest(deviceId = deviceId, revokeToken = revokeToken, sessionId = sessionId)

/**
 * Payload fields may be null, so each string falls back to empty, showConsent to false and
 * subscriberType to 0. pushSegments is passed as it is, and the provider type contributes its
 * value.
 */
fun IdpfLoginData.toLoginData() = LoginData(
    token = token.orEmpty(),
    aoVisitorId = aoVisitorId.orEmpty(),
    userType = userType.orEmpty(),
    pushSegments = pushSegments,
    mySphId = mySphId.orEmpty(),
    emailAddress = emailAddress.orEmpty(),
    contactKey = contactKey.orEmpty(),
    services = services.orEmpty().map {
        // A null services list becomes an empty one, and each service is rebuilt by position.
        Services(it.status, it.resultCode, it.message, it.aoVisitorId, it.serviceCode)
    },
    serviceflags = serviceflags.orEmpty(),
    visitorCategory = visitorCategory.orEmpty(),
    mySPHRefreshToken = mySPHRefreshToken.orEmpty(),
    username = username.orEmpty(),
    providerTypeString = providerType.value,
    sessionId = sessionId.orEmpty(),
    showConsent = showConsent ?: false,
    subscriberType = subscriberType ?: 0,
    connectedSessions = connectedSessions.orEmpty().map {
        // Each session's four nullable fields default to empty strings. A session with only a
        // device id keeps that id and gets empty time, name and session id.
        ConnectedSession(it.connectedOn.orEmpty(), it.deviceId.orEmpty(), it.deviceName.orEmpty(), it.sessionId.orEmpty())
    },
)

/**
 * The IDPF error code fills the shared result code, or an empty string when absent. Code, message
 * and data stay nullable, and the status comes from the responseStatus extension.
 */
fun IdpfLoginResponse.toLoginResponse() = LoginResponse(
    code = code,
    data = data?.toLoginData(),
    message = message,
    resultCode = errorCode.orEmpty(),
    status = responseStatus,
)

/**
 * A missing code becomes 0 here, whereas the BAAS form passes its code as it is. A null device
 * list stays null and a missing message becomes empty.
 */
fun IdpfCheckDeviceResponse.toCheckDeviceResponse() = CheckDeviceResponse(
    code = code ?: 0,
    data = data?.map { LoggedInDevice(it.connectedOn, it.deviceId, it.deviceName, it.sessionId) },
    message = message.orEmpty(),
    status = responseStatus,
)

/**
 * Keeps only the code and message from the logout reply.
 */
fun IdpfLogoutResponse.toLogoutResponse() = LogoutResponse(code = code, message = message)

/**
 * A missing code becomes 0 and a missing message an empty string. validJwt is copied, so it is
 * false when the reply says false or leaves it out.
 */
fun IdpfValidateTokenResponse.toValidateTokenResponse() =
    ValidateTokenResponse(code = code ?: 0, message = message.orEmpty(), validJwt = validJwt)
