package sg.com.selsadex.app.views.login

import sg.com.selsadex.app.inapppurchase.billing.BillingUtils
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.loginmodule.external.data.login.ApiRequestData
import sg.com.selsadex.loginmodule.external.data.login.LoginType

object LoginUtils {

    /**
     * Every builder starts from Utils.getLoginParams() and then writes its own keys into the
     * credentials map. Those keys replace any same-named values from the base params.
     */
    fun makeLoginParams(username: String, password: String): ApiRequestData {
        val apiRequestData = ApiRequestData()
        apiRequestData.setLoginCredentials(Utils.getLoginParams())
        apiRequestData.getLoginCredentials()["username"] = username
        apiRequestData.getLoginCredentials()["password"] = password
        // Password login sends an empty token. The token overload below sends an empty password
        // instead.
        apiRequestData.getLoginCredentials()["token"] = ""
        apiRequestData.setLoginType("PASSWORD")

        return apiRequestData
    }

    fun makeLoginParams(
        email: String,
        token: String,
        loginType: LoginType
    ): ApiRequestData {
        val apiRequestData = ApiRequestData()
        apiRequestData.setLoginCredentials(Utils.getLoginParams())
        apiRequestData.getLoginCredentials()["username"] = email
        apiRequestData.getLoginCredentials()["password"] = ""
        apiRequestData.getLoginCredentials()["token"] = token
        // The login type sent is the enum constant's name string.
        apiRequestData.setLoginType(loginType.name)
        return apiRequestData
    }

    /**
     * Base params only, with no username, password, token or login type added.
     */
    fun deviceLoginParams(): ApiRequestData {
        val apiRequestData = ApiRequestData()
        apiRequestData.setLoginCredentials(Utils.getLoginParams())
        return apiRequestData
    }

    fun makeVerifyPurchaseParams(
        purchaseToken: String,
        subscriptionId: String,
        subscriptionName: String
    ): ApiRequestData {
        val apiRequestData = ApiRequestData()
        apiRequestData.setLoginCredentials(Utils.getLoginParams())
        apiRequestData.setLoginType("INAPPPURCHASE")
        apiRequestData.getLoginCredentials()["packageName"] = BillingUtils.packageName
        apiRequestData.getLoginCredentials()["purchaseToken"] = purchaseToken
        apiRequestData.getLoginCredentials()["subscriptionId"] = subscriptionId
        apiRequestData.getLoginCredentials()["subscriptionName"] = subscriptionName
        // A fixed placeholder username, not the user's account name.
        apiRequestData.getLoginCredentials()["username"] = "Google Play subscriber"
        return apiRequestData
    }
}
