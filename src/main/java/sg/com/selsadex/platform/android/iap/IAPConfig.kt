package sg.com.selsadex.platform.android.iap

import kotlin.time.Duration
import sg.com.selsadex.platform.android.iap.core.IdpfPromptType

/**
 * What the purchase library needs to verify and link purchases with the purchase server: its base
 * URL and API key, this device and the app's service code, and options for developers' tests.
 */
data class IAPConfig(
    var baseUrl: String = "",
    var apiKey: String = "",
    var deviceId: String = "",
    var serviceCode: String = "",
    var appName: String = "",
    var forceLink: Boolean = false,
    var buildType: BuildType = BuildType.RELEASE,
    var developerTestingOptions: DeveloperTestingOptions = DeveloperTestingOptions(),
) {
    enum class BuildType { DEBUG, RELEASE }

    data class DeveloperTestingOptions(
        var verifyPurchaseOptions: VerifyPurchaseOptions = VerifyPurchaseOptions(),
    )

    /** Verification as developers test it: a delay first, then always failing or always passing it. */
    data class VerifyPurchaseOptions(
        var simulateDelay: Duration = Duration.ZERO,
        var alwaysFail: Boolean = false,
        var alwaysBypass: Boolean = false,
        var bypassPromptType: IdpfPromptType = IdpfPromptType.NONE,
    )

    /** Why the server cannot be reached with this config (a blank setting it needs), or null. */
    fun errorMessageIfInvalid(): String? = listOf(
        "baseUrl" to baseUrl,
        "apiKey" to apiKey,
        "deviceId" to deviceId,
        "serviceCode" to serviceCode,
    ).firstOrNull { it.second.isBlank() }?.let { "IAPConfig.${it.first} is blank." }
}
