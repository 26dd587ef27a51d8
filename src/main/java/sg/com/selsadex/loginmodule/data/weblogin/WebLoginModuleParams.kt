/*
 * It can be built only through its Builder, which folds the app and device params into one
 * OAuthLoginRequest and copies the publication and app id out of the app params.
 * provideBiometricOptions is always true in what the Builder builds.
 */
package sg.com.selsadex.loginmodule.data.weblogin

import android.app.Application
import android.content.Context
import sg.com.selsadex.network.interceptors.GetApiKeyUseCase
import sg.com.selsadex.network.model.login.AppParams
import sg.com.selsadex.network.model.login.DeviceParams
import sg.com.selsadex.network.model.login.OAuthLoginRequest

/**
 * What LoginManager.Builder needs from the app: its context and API key, and the app and device
 * fields that every web-login request carries. The saved credentials are encrypted under the
 * app's package name.
 */
class WebLoginModuleParams private constructor(
    val context: Context,
    val getApiKeyUseCase: GetApiKeyUseCase,
    val oAuthLoginRequest: OAuthLoginRequest,
    val publication: String,
    val appId: String,
    val cryptoKey: String,
    val provideBiometricOptions: Boolean,
) {

    class Builder(
        private val application: Application,
        private val getApiKeyUseCase: GetApiKeyUseCase
    ) {
        /**
         * These defaults, taken from each params builder, are used when appParams or deviceParams
         * is never called.
         */
        private var appParams: AppParams = AppParams.Builder().build()
        private var deviceParams: DeviceParams = DeviceParams.Builder().build()

        /**
         * The block runs at once, not at build. Calling this again replaces the earlier params, so
         * the last call wins.
         */
        fun appParams(block: () -> AppParams) = apply { appParams = block() }

        fun deviceParams(block: () -> DeviceParams) = apply { deviceParams = block() }

        /**
         * Each build reads the params current at that moment, so params set after one build affect
         * only later builds. The context passed on is the Application, not an activity.
         */
        fun build() = WebLoginModuleParams(
            context = application,
            getApiKeyUseCase = getApiKeyUseCase,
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
            publication = appParams.publication,
            appId = appParams.appId,
            cryptoKey = application.packageName,
            provideBiometricOptions = true,
        )
    }
}
