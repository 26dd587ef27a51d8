/*
 * Holds the endpoints, query and header maps, and a flat string map of credentials for
 * login-related API calls, and builds typed request objects from that map. The validity checks
 * compare the credential map's keys against a required key list, taken from the utils helpers by
 * default or passed in. removeLoginKeys and replaceLogoutKeys edit the stored maps and endpoint in
 * place.
 */
package sg.com.selsadex.loginmodule.external.data.login

import androidx.annotation.Keep
import sg.com.selsadex.loginmodule.utils.loginDeviceListKeys
import sg.com.selsadex.loginmodule.utils.loginKeys
import sg.com.selsadex.loginmodule.utils.logoutKeys
import sg.com.selsadex.network.model.login.LoginRequest
import sg.com.selsadex.network.model.login.VerifyPurchaseRequest

@Keep
data class ApiRequestData(
    var loginEndpoint: String = "", // Login Api endpoint
    var logoutEndpoint: String = "",
    var loginType: String = "PASSWORD",
    var checkDevicesEndPoint: String = "",
    var queryMap: HashMap<String, String> = hashMapOf(),
    var headerMap: HashMap<String, String> = hashMapOf(),
    var loginCredentials: HashMap<String, String> = hashMapOf()
) {

    /**
     * Each field is read from loginCredentials by its key, and a missing key becomes an empty
     * string rather than null.
     */
    fun generateLoginRequest(): LoginRequest {
        return LoginRequest(
            appName = loginCredentials["appname"].orEmpty(),
            appVersion = loginCredentials["appversion"].orEmpty(),
            deviceCode = loginCredentials["devicecode"].orEmpty(),
            deviceId = loginCredentials["deviceid"].orEmpty(),
            deviceName = loginCredentials["devicename"].orEmpty(),
            osName = loginCredentials["osname"].orEmpty(),
            osVersion = loginCredentials["osversion"].orEmpty(),
            password = loginCredentials["password"].orEmpty(),
            serviceCode = loginCredentials["servicecode"].orEmpty(),
            username = loginCredentials["username"].orEmpty(),
            token = loginCredentials["token"].orEmpty()
        )
    }

    /**
     * Reuses most of the login keys and adds package name, purchase token and subscription ID,
     * with missing keys again becoming empty strings.
     */
    fun generateVerifyRequest(): VerifyPurchaseRequest {
        return VerifyPurchaseRequest(
            deviceId = loginCredentials["deviceid"].orEmpty(),
            packageName = loginCredentials["packageName"].orEmpty(),
            purchaseToken = loginCredentials["purchaseToken"].orEmpty(),
            serviceCode = loginCredentials["servicecode"].orEmpty(),
            subscriptionId = loginCredentials["subscriptionId"].orEmpty(),
            appName = loginCredentials["appname"].orEmpty(),
            appVersion = loginCredentials["appversion"].orEmpty(),
            deviceCode = loginCredentials["devicecode"].orEmpty(),
            deviceName = loginCredentials["devicename"].orEmpty(),
            osName = loginCredentials["osname"].orEmpty(),
            osVersion = loginCredentials["osversion"].orEmpty(),
            username = loginCredentials["username"].orEmpty(),
            token = loginCredentials["token"].orEmpty()
        )
    }

    /*
    Read service code from Login credentials
    */
    fun getServiceCode(): String {
        return loginCredentials["servicecode"].orEmpty()
    }

    /**
     * Check required details
     */
    private fun validateApiCredentials(
        loginFields: HashMap<String, String>,
        loginCredentialsMap: ArrayList<String>
    ): Boolean {
        // Returns true only when the map and list are the same size and every listed key is in the
        // map. Because true is returned only on reaching the last index, both being empty gives
        // false.
        if (loginFields.size == loginCredentialsMap.size) {
            for (index in loginCredentialsMap.indices) {
                if (loginFields.containsKey(loginCredentialsMap[index])) {
                    // Reaching the last index means every earlier key was found.
                    if (index == loginFields.size - 1) {
                        return true
                    }
                } else {
                    break
                }
            }
        }
        return false
    }

    fun isEmpty(): Boolean {
        return loginCredentials.isEmpty()
    }

    /**
     * If the sizes differ but token is required, token is removed from the list and the check runs
     * again. For example, 11 required keys including token against 10 credentials without it
     * becomes 10 against 10. The removal changes the list the caller passed in.
     */
    fun isLoginCredentialsValid(requiredLoginKeys: ArrayList<String> = loginKeys()): Boolean {
        return if (loginCredentials.size == requiredLoginKeys.size) {
            validateApiCredentials(loginCredentials, requiredLoginKeys)
        } else {
            if (requiredLoginKeys.contains("token")) {
                requiredLoginKeys.remove("token")
                validateApiCredentials(loginCredentials, requiredLoginKeys)
            } else {
                false
            }
        }
    }

    /**
     * Also needs a non-empty logout endpoint. The key check needs an exact size match, so any
     * extra credential makes it fail.
     */
    fun isLogoutCredentialsValid(requiredLogoutKeys: ArrayList<String> = logoutKeys()): Boolean {
        return validateApiCredentials(loginCredentials, requiredLogoutKeys)
                && logoutEndpoint.isNotEmpty()
    }

    fun isCheckDevicesCredentialsValid(requiredKeys: ArrayList<String> = loginDeviceListKeys()): Boolean {
        return validateApiCredentials(loginCredentials, requiredKeys)
                && checkDevicesEndPoint.isNotEmpty()
    }

    /**
     * Calling retainAll on the keys view deletes every map entry whose key is not a logout key.
     */
    fun removeLoginKeys() {
        loginCredentials.keys.retainAll(logoutKeys())
    }

    /**
     * Mixes the same properties the generated equals compares, each step multiplying by 31, so
     * equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = loginEndpoint.hashCode()
        result = 31 * result + logoutEndpoint.hashCode()
        result = 31 * result + loginType.hashCode()
        result = 31 * result + checkDevicesEndPoint.hashCode()
        result = 31 * result + queryMap.hashCode()
        result = 31 * result + headerMap.hashCode()
        result = 31 * result + loginCredentials.hashCode()
        return result
    }

    /**
     * Only the non-empty parts of newRequestData are taken. The query and header maps are assigned
     * by reference, so both instances then share them. Credentials are merged, and new values
     * overwrite existing keys.
     */
    fun replaceLogoutKeys(newRequestData: ApiRequestData) {
        if (newRequestData.queryMap.isNotEmpty()) {
            queryMap = newRequestData.queryMap
        }
        if (newRequestData.loginCredentials.isNotEmpty()) {
            loginCredentials.putAll(newRequestData.loginCredentials)
        }
        if (newRequestData.logoutEndpoint.isNotEmpty()) {
            logoutEndpoint = newRequestData.logoutEndpoint
        }
        if (newRequestData.headerMap.isNotEmpty()) {
            headerMap = newRequestData.headerMap
        }
    }

}
