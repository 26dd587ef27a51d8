/*
 * Gson-serialisable holder for the endpoints and the query, header and credential maps, without a
 * login type. Each field is written under a single-letter JSON name and can be read back from
 * either that name or the full property name.
 */
package sg.com.selsadex.loginmodule.external.data.login

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BTApiRequestData(
    @SerializedName(value = "a", alternate = ["loginEndpoint"])
    var loginEndpoint: String = "", // Login Api endpoint
    @SerializedName(value = "b", alternate = ["logoutEndpoint"])
    var logoutEndpoint: String = "",
    @SerializedName(value = "c", alternate = ["checkDevicesEndPoint"])
    var checkDevicesEndPoint: String = "",
    @SerializedName(value = "d", alternate = ["queryMap"])
    var queryMap: HashMap<String, String> = hashMapOf(),
    @SerializedName(value = "e", alternate = ["headerMap"])
    var headerMap: HashMap<String, String> = hashMapOf(),
    @SerializedName(value = "f", alternate = ["loginCredentials"])
    var loginCredentials: HashMap<String, String> = hashMapOf()
) {
    /**
     * Mixes every constructor property with a 31 multiplier, matching what the generated equals
     * compares.
     */
    override fun hashCode(): Int {
        var result = loginEndpoint.hashCode()
        result = 31 * result + logoutEndpoint.hashCode()
        result = 31 * result + checkDevicesEndPoint.hashCode()
        result = 31 * result + queryMap.hashCode()
        result = 31 * result + headerMap.hashCode()
        result = 31 * result + loginCredentials.hashCode()
        return result
    }
}
