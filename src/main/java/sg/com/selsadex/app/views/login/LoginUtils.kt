/*
 * Builds ApiRequestData payloads for login calls. Each builder starts from Utils.getLoginParams()
 * as the credential map and then writes its own keys and loginType. The cases are password login,
 * email-plus-token login named by a LoginType, device login with only the base params, and in-app
 * purchase verification.
 */
package sg.com.selsadex.app.views.login

import sg.com.selsadex.app.inapppurchase.billing.BillingUtils
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.loginmodule.external.data.login.ApiRequestData
import sg.com.selsadex.loginmodule.external.data.login.LoginType

object LoginUtils {

    fun makeLoginParams(username: String, password: String): ApiRequestData {
        val apiRequestData = ApiRequestData()
        // The map is assigned before the writes below, which mutate it and overwrite any
        // same-named keys it already holds.
        apiRequestData.loginCredentials = Utils.getLoginParams()
        apiRequestData.loginCredentials["username"] = username
        apiRequestData.loginCredentials["password"] = password
        // The token is set to an empty string rather than left out, so both credential builders
        // send username, password and token; the token builder likewise sends an empty password.
        apiRequestData.loginCredentials["token"] = ""
        apiRequestData.loginType = "PASSWORD"

        return apiRequestData
    }

    fun makeLoginParams(
        email: String,
        token: String,
        loginType: LoginType
    ): ApiRequestData {
        val apiRequestData = ApiRequestData()
        apiRequestData.loginCredentials = Utils.getLoginParams()
        apiRequestData.loginCredentials["username"] = email
        apiRequestData.loginCredentials["password"] = ""
        apiRequestData.loginCredentials["token"] = token
        // Uses the enum constant's name, so a LoginType constant X is sent as the string "X".
        apiRequestData.loginType = loginType.name
        return apiRequestData
    }

    fun deviceLoginParams(): ApiRequestData {
        // Sets no username, password, token or loginType; only the base params go out.
        val apiRequestData = ApiRequestData()
        apiRequestData.loginCredentials = Utils.getLoginParams()
        return apiRequestData
    }

    fun makeVerifyPurchaseParams(
        purchaseToken: String,
        subscriptionId: String,
        subscriptionName: String
    ): ApiRequestData {
        val apiRequestData = ApiRequestData()
        apiRequestData.loginCredentials = Utils.getLoginParams()
        apiRequestData.loginType = "INAPPPURCHASE"
        apiRequestData.loginCredentials["packageName"] = BillingUtils.getPackageName()
        apiRequestData.loginCredentials["purchaseToken"] = purchaseToken
        apiRequestData.loginCredentials["subscriptionId"] = subscriptionId
        apiRequestData.loginCredentials["subscriptionName"] = subscriptionName
        // Purchase verification sends a fixed username in place of a user's own.
        apiRequestData.loginCredentials["username"] = "Google Play subscriber"
        return apiRequestData
    }
}
