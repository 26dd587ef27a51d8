/*
 * Describes the login payload of account, device, app and service fields plus an optional in-app
 * purchase order; every field has a default, so a partial request can still be built.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.api.baas

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from removing or renaming this class, so the generated serializer
 * still finds it.
 */
@Serializable
@Keep
data class BaasLoginRequest(
    val appName: String = "",
    val appVersion: String = "",
    val authCode: String = "",
    val deviceCode: String = "",
    val deviceId: String = "",
    val deviceName: String = "",
    val osName: String = "",
    val osVersion: String = "",
    val serviceCode: String = "",
    val redirectUri: String = "",
    val iapOrder: BaasIapOrder? = null,
)
