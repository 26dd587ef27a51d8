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
                // The auth key is filled from the redirect URL, and the channel id from the
                // publication name.
                val data = LightBox1Utils.LoginPageRequestData(
                    authKey = loginConfig.loginRedirectUrl,
                    channelId = loginConfig.webLoginUrlPubName,
                    appVersionName = loginConfig.appVersion,
                    packageId = loginConfig.appPackageId,
                    loginUrl = LightBox1Utils().getLoginUrl(loginConfig.environment),
                    logoutUrl = LightBox1Utils().getLogoutUrl(loginConfig.environment),
                    webServer = loginConfig.webLoginAuthServer,
                    authClientId = loginConfig.webLoginUrlClientId,
                    showSignUp = loginFlowConfig.showSignUp
                )

                LightBox1Utils().generateLoginWithLogoutUrl(data)
            }

            is LightBoxVersion.LightBox2 -> {
                // The subject is a property read, so it is not smart-cast inside the branch. The
                // explicit cast below supplies pubId and matches this branch's type check.
                val data = LightBox2Utils.LoginPageRequestData(
                    deviceOsVersion = loginConfig.deviceOsVersion,
                    appVersionName = loginConfig.appVersion,
                    publicationId = (loginFlowConfig.lightBoxVersion as LightBoxVersion.LightBox2).pubId,
                    loginUrl = LightBox2Utils().getLoginUrl(loginConfig.environment),
                    deviceId = loginConfig.analyticsDeviceId
                )

                LightBox2Utils().generateLoginUrl(data)
            }
        }
    }
}
