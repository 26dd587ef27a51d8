/*
 * Builds the request payloads for each login path. Each starts from the base credentials from
 * Utils.getLoginParams, then adds that path's own fields and, except for the device login, a login
 * type name.
 */
package sg.com.selsadex.appbt.views.login

import sg.com.selsadex.appbt.inapppurchase.billing.BillingUtils
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.loginmodule.external.data.login.ApiRequestData
import sg.com.selsadex.loginmodule.external.data.login.LoginType

object LoginUtils {
    /**
     * Sends only the base credentials, with no login type set.
     */
    fun deviceLoginParams(): ApiRequestData {
        return ApiRequestData().apply {
            loginCredentials = Utils.getLoginParams()
        }
    }

    /**
     * Password login: the token field is sent blank.
     */
    fun makeLoginParams(username: String, password: String): ApiRequestData {
        val result = ApiRequestData()
        result.loginCredentials = Utils.getLoginParams()
        result.loginCredentials.put("username", username)
        result.loginCredentials.put("password", password)
        result.loginCredentials.put("token", "")
        result.loginType = LoginType.PASSWORD.name
        return result
    }

    /**
     * Purchase verification: the username is a fixed placeholder, and the package name comes from
     * BillingUtils.
     */
    fun makeVerifyPurchaseParams(purchaseToken: String, subscriptionId: String, subscriptionName: String): ApiRequestData {
        val result = ApiRequestData()
        result.loginCredentials = Utils.getLoginParams()
        result.loginType = LoginType.INAPPPURCHASE.name
        result.loginCredentials.put("packageName", BillingUtils.getPackageName())
        result.loginCredentials.put("purchaseToken", purchaseToken)
        result.loginCredentials.put("subscriptionId", subscriptionId)
        result.loginCredentials.put("subscriptionName", subscriptionName)
        result.loginCredentials.put("username", "Google Play subscriber")
        return result
    }

    /**
     * Token login where the caller picks the type: the password is blank and the type is sent by
     * enum name, so LoginType.PASSWORD becomes "PASSWORD".
     */
    fun makeLoginParams(
        email: String,
        token: String,
        loginType: LoginType
    ): ApiRequestData {
        val result = ApiRequestData()
        result.loginCredentials = Utils.getLoginParams()
        result.loginCredentials.put("username", email)
        result.loginCredentials.put("password", "")
        result.loginCredentials.put("token", token)
        result.loginType = loginType.name
        return result
    }
}
