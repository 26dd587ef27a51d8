/*
 * Builds the login page URL from app-wide login settings, picking one of two request formats by
 * the flow's light box version. Version 1 maps the config into LightBox1Utils request data and
 * produces a URL that carries both login and logout URLs. Version 2 sends a smaller set of fields
 * plus the publication id.
 */
package sg.com.selsadex.platform.android.mysph.login.urlGenerator

import androidx.compose.runtime.internal.StabilityInferred
import sg.com.selsadex.platform.android.mysph.login.LightBoxVersion
import sg.com.selsadex.platform.android.mysph.login.LoginConfig
import sg.com.selsadex.platform.android.mysph.login.LoginFlowConfig

@StabilityInferred(parameters = 1)
object LoginPageUrlGenerator {
    fun generate(
        loginConfig: LoginConfig,
        loginFlowConfig: LoginFlowConfig,
    ): String {
        // The when has no else, so it must cover every LightBoxVersion subtype; adding a subtype
        // means adding a branch here.
        return when (loginFlowConfig.lightBoxVersion) {
            is LightBoxVersion.LightBox1 -> {
                // The web redirect URL is the login redirect URL, and the publication name is the login URL's
                // publication name.
                val data = LightBox1Utils.LoginPageRequestData(
                    webRedirectUrl = loginConfig.loginRedirectUrl,
                    pubName = loginConfig.webLoginUrlPubName,
                    appVersion = loginConfig.appVersion,
                    appId = loginConfig.appPackageId,
                    webLoginUrl = LightBox1Utils().getLoginUrl(loginConfig.environment),
                    webLogoutUrl = LightBox1Utils().getLogoutUrl(loginConfig.environment),
                    webLoginAuthServer = loginConfig.webLoginAuthServer,
                    webLoginUrlClientId = loginConfig.webLoginUrlClientId,
                    showSignUp = loginFlowConfig.showSignUp
                )

                LightBox1Utils().generateLoginWithLogoutUrl(data)
            }

            is LightBoxVersion.LightBox2 -> {
                // The subject is a property read, so it is not smart-cast inside the branch. The
                // explicit cast below supplies pubId and matches this branch's type check.
                val data = LightBox2Utils.LoginPageRequestData(
                    osVersion = loginConfig.deviceOsVersion,
                    appVersion = loginConfig.appVersion,
                    lightBox2PubId = (loginFlowConfig.lightBoxVersion as LightBoxVersion.LightBox2).pubId,
                    baseUrl = LightBox2Utils().getLoginUrl(loginConfig.environment),
                    deviceId = loginConfig.analyticsDeviceId
                )

                LightBox2Utils().generateLoginUrl(data)
            }
        }
    }
}
