/*
 * Assembles the settings a login call needs from separately built app and device parameters.
 * Callers configure a Builder, usually through buildLoginParams, and build flattens the app and
 * device values into one OAuthLoginRequest alongside publication, appId, cryptoKey and the
 * biometric flag. Because the constructor is private, instances come only from build, which reads
 * the builder's values at the moment it is called.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.data

class LoginParams private constructor(
        val publication: String,
        val cryptoKey: String,
        val oAuthLoginRequest: OAuthLoginRequest,
        val provideBiometricOptions: Boolean,
        val appId: String
) {
    /**
     * Sections that are never configured fall back to default-built params, while cryptoKey
     * defaults to empty and biometric options default to enabled.
     */
    data class Builder(
            var appParams: AppParams = AppParams.Builder().build(),
            var deviceParams: DeviceParams = DeviceParams.Builder().build(),
            var provideBiometricOptions: Boolean = true,
            var cryptoKey: String = ""
    ) {
        /**
         * Each call starts from a fresh AppParams.Builder, so a second call replaces the earlier
         * values instead of merging with them.
         */
        inline fun appParams(block: AppParams.Builder.() -> Unit) = apply {
            appParams = AppParams.Builder().apply(block).build()
        }

        inline fun deviceParams(block: DeviceParams.Builder.() -> Unit) = apply {
            deviceParams = DeviceParams.Builder().apply(block).build()
        }

        inline fun cryptoKey(block: () -> String) = apply {
            cryptoKey = block()
        }

        inline fun provideBiometricOptions(block: () -> Boolean) = apply {
            provideBiometricOptions = block()
        }

        /**
         * The app's appName is sent as the request's source.
         */
        fun build() = LoginParams(
                publication = appParams.publication,
                provideBiometricOptions = provideBiometricOptions,
                cryptoKey = cryptoKey,
                oAuthLoginRequest = OAuthLoginRequest(
                        appName = appParams.appName,
                        appVersion = appParams.appVersion,
                        deviceCode = deviceParams.deviceCode,
                        deviceId = deviceParams.deviceId,
                        deviceName = deviceParams.deviceName,
                        osName = deviceParams.osName,
                        osVersion = deviceParams.osVersion,
                        serviceCode = appParams.serviceCode,
                        redirectUri = appParams.redirectUri,
                ),
                appId = appParams.appId,
        )
    }
}

inline fun buildLoginParams(block: LoginParams.Builder.() -> Unit) = LoginParams.Builder().apply(block).build()
