/*
 * Holds a login service response that Moshi reads and that can be passed in Android parcels. Each
 * field defaults to 0 or an empty string, and the JSON key servicecode maps to serviceCode.
 */
package sg.com.selsadex.network.model.login

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Services(
    @Json(name = "status") val status: Int = 0,
    @Json(name = "resultCode") val resultCode: String = "",
    @Json(name = "message") val message: String = "",
    @Json(name = "aoVisitorId") val aoVisitorId: String = "",
    @Json(name = "servicecode") val serviceCode: String = "",
    @Json(name = "premium_token") val premiumToken: String = ""
) : Parcelable
