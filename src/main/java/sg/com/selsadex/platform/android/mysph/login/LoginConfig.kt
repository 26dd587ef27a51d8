/*
 * Builds the login flow's platform configuration from values the caller supplies and values read
 * from the device. The companion `create` method first checks the redirect URL on Android 12 and
 * above, then fills every field. The app name and service codes come from the project service
 * code, and the marketing consent URL is chosen by environment. `CreationParameters` carries the
 * caller's inputs into `create`. `deviceId`, `analyticsDeviceId` and the internal default flow and
 * UI configs are `var`, so they can be reassigned after construction.
 */
package sg.com.selsadex.platform.android.mysph.login

import android.content.Context
import android.os.Build
import sg.com.selsadex.platform.android.commonutil.androidbuild.DeviceAndroidBuild
import sg.com.selsadex.platform.android.commonutil.androidbuild.DeviceAndroidBuildImpl
import sg.com.selsadex.platform.android.netrunner.UrlValidationResult
import sg.com.selsadex.platform.android.netrunner.isValidUrl

/**
 * Class containing configurations for Android platform for the login flow.
 */
data class LoginConfig(
    val appNameForLogin: String = "",
    val appVersion: String = "",
    val appPackageId: String = "",
    val appServiceCode: String = "",
    val deviceCode: String = "",
    var deviceId: String = "",
    var analyticsDeviceId: String = "",
    val deviceName: String = "",
    val deviceOsName: String = "",
    val deviceOsVersion: String = "",
    val loginRedirectUrl: String = "",
    val webLoginUrlPubName: String = "",
    val webLoginAuthServer: String = "",
    val webLoginUrlClientId: String = "",
    val webMarketingConsentUrl: String = "",
    val backendServiceRoute: BackendServiceRoute,
    val environment: Environment,
    internal var defaultLoginFlowConfig: LoginFlowConfig,
    internal var defaultUiConfig: UiConfig = UiConfig()
) {
    companion object {
        /**
         * Example: a service code of "Abc" yields `appNameForLogin` "ABC-Android", with
         * `appServiceCode` and `webLoginUrlPubName` both "abc". Passing a different
         * `DeviceAndroidBuild` changes where the version, device type, id, name and OS values come
         * from.
         */
        fun create(
            context: Context,
            creationParameters: CreationParameters,
            deviceAndroidBuild: DeviceAndroidBuild = DeviceAndroidBuildImpl()
        ): LoginConfig {
            // Below API level S no redirect URL check runs, so any string is accepted there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (creationParameters.projectConfig.redirectUrl.isValidUrl(
                        true
                    ) != UrlValidationResult.Success
                ) {
                    // The exception is thrown before any device values are read, so `create`
                    // either fails here or returns a fully built config.
                    throw IllegalArgumentException("Redirect URL must be a valid secure AppLink for Android 12 and above")
                }
            }
            // `deviceId` uses `concurrencyDeviceId` when it is non-null and otherwise falls back
            // to the id reported by `deviceAndroidBuild`.
            return LoginConfig(
                appNameForLogin = "${creationParameters.projectConfig.serviceCode.uppercase()}-Android",
                appVersion = deviceAndroidBuild.appVersionName(context),
                appPackageId = creationParameters.projectConfig.appPackageId,
                appServiceCode = creationParameters.projectConfig.serviceCode.lowercase(),
                deviceCode = deviceAndroidBuild.deviceType(context),
                deviceId = creationParameters.concurrencyDeviceId
                    ?: deviceAndroidBuild.deviceId(context),
                analyticsDeviceId = creationParameters.analyticsDeviceId,
                deviceName = deviceAndroidBuild.deviceName(),
                deviceOsName = deviceAndroidBuild.deviceOsName(),
                deviceOsVersion = deviceAndroidBuild.deviceOsVersion(),
                loginRedirectUrl = creationParameters.projectConfig.redirectUrl,
                webLoginUrlPubName = creationParameters.projectConfig.serviceCode.lowercase(),
                webLoginAuthServer = creationParameters.webLoginAuthServer,
                webLoginUrlClientId = creationParameters.webLoginUrlClientId,
                webMarketingConsentUrl = marketingConsentUrlFor(creationParameters.environment),
                backendServiceRoute = creationParameters.backendServiceRoute,
                environment = creationParameters.environment,
                defaultLoginFlowConfig = creationParameters.defaultLoginFlowConfig,
                defaultUiConfig = creationParameters.defaultUiConfig
            )
        }

        fun marketingConsentUrlFor(environment: Environment): String {
            // This `when` is used as an expression without an else branch, so a new `Environment`
            // value will not compile until it gets a URL here.
            return when (environment) {
                Environment.DEV -> "https://dev-static.consent.example/standalone/marketingConsent.html"
                Environment.UAT -> "https://uat-static.consent.example/standalone/marketingConsent.html"
                Environment.PROD -> "https://static.consent.example/standalone/marketingConsent.html"
            }
        }
    }

    /**
     * Leaving `concurrencyDeviceId` as its null default makes `create` take the device id from
     * `DeviceAndroidBuild` instead.
     */
    data class CreationParameters(
        val environment: Environment,
        val projectConfig: ProjectConfig,
        val analyticsDeviceId: String,
        val webLoginAuthServer: String,
        val webLoginUrlClientId: String,
        val backendServiceRoute: BackendServiceRoute,
        val defaultLoginFlowConfig: LoginFlowConfig,
        val defaultUiConfig: UiConfig,
        val concurrencyDeviceId: String? = null
    )
}
